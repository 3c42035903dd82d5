/*
 * Shared base for step presenters: it keeps the context, saved bundle, step controller and ready
 * listener, and saves and restores the step's parcelable data across recreation.
 */
package com.rentavel.hunterwallet.ui.steps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public abstract class BaseStepPresenter<Data extends Parcelable> implements StepPresenter<Data> {

    protected Context context;
    protected Bundle bundle;
    protected ReadyToNextStepListener listener;
    protected StepController controller;
    protected Data data;

    public BaseStepPresenter(Context context,
                             Bundle savedInstanceState,
                             StepController controller,
                             ReadyToNextStepListener listener) {

        this.context = context;
        this.bundle = savedInstanceState;
        this.controller = controller;

        if (savedInstanceState != null) {
            // The key is built from the runtime subclass's simple name, matching
            // onSaveInstanceState; different presenter classes can share one bundle, two of the
            // same class would overwrite each other. Without saved state data stays null.
            data = savedInstanceState.getParcelable(getClass().getSimpleName() + "_DATA");
        }

        setReadyToNextStepListener(listener);
    }

    @Override
    public void setReadyToNextStepListener(ReadyToNextStepListener listener) {
        this.listener = listener;
    }

    @Override
    public void setStepController(StepController controller) {
        this.controller = controller;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putParcelable(getClass().getSimpleName() + "_DATA", data);
        }
    }

    /**
     * Empty by default so only steps that start other activities override it.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {}

}
