package com.rentavel.hunterwallet.ui.steps;

/**
 * Lets a step presenter read the flow's position and move it forward or back.
 */
public interface StepController {

    /**
     *
     * @return step count.
     */
    int getStepCount();

    /**
     * get current step index.
     */
    int getCurrentStep();

    /**
     * move to next step.
     */
    void nextStep();

    /**
     * move to last step.
     */
    void lastStep();

}
