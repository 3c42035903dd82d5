/*
 * Signals a step uses while preparing its data and once ready.
 */
package com.rentavel.hunterwallet.ui.steps;

public interface StepCallback {

    void onNextStepPreparing();
    void onNextStepReady();

}
