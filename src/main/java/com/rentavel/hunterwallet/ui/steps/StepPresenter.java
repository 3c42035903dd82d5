package com.rentavel.hunterwallet.ui.steps;

import android.os.Bundle;
import android.view.View;

/**
 * One step of a multi-step form. It supplies its layout, title and validated data, and is itself a
 * StepCallback.
 */
public interface StepPresenter<Data> extends StepCallback {

    /**
     * callback when view created.
     * @param rootView root view.
     */
    void onViewCreated(View rootView);

    /**
     * get layout resource id.
     * @return resource id.
     */
    int getViewId();

    /**
     * prepare data before moving to next step.
     * @param dataReceiver data receiver.
     * @param callback step callback.
     */
    void prepareData(Data dataReceiver, StepCallback callback);

    /**
     *
     * @return valid data.
     */
    Data getValidData();

    /**
     * get current step valid.
     * @return valid or not.
     */
    boolean isDataValid();

    /**
     * get title of step form.
     * @return title.
     */
    String getStepTitle();

    /**
     * callback when need to save data.
     * @param outState bundle to save data into.
     */
    void onSaveInstanceState(Bundle outState);

    /**
     * set the step controller for StepPresenter to move back or forward in flow.
     * @param controller step controller.
     */
    void setStepController(StepController controller);

    /**
     * set the next step listener to notify step flow is ready to next step.
     * @param listener next step listener.
     */
    void setReadyToNextStepListener(ReadyToNextStepListener listener);

    /**
     * A presenter notifies this to say whether the flow may advance to the next step.
     */
    interface ReadyToNextStepListener {
        void onReadyToNextStep();
        void onNotReadyToNextStep();
    }

}
