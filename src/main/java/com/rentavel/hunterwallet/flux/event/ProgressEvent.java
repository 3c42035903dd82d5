/*
 * Store event reporting a fractional progress value for an action; it does not extend
 * BaseStoreEvent, so it carries no service error or network flag.
 */
package com.rentavel.hunterwallet.flux.event;

import com.rentavel.hunterwallet.flux.action.ActionType;

public class ProgressEvent implements IStoreEvent {

    private ActionType actionType;
    private double progress;

    public ProgressEvent(ActionType actionType, double progress) {
        this.actionType = actionType;
        this.progress = progress;
    }

    public double getProgress() {
        return progress;
    }


    @Override
    public ActionType getType() {
        return actionType;
    }

    /**
     * Always reports false, whatever the progress value.
     */
    @Override
    public boolean isSuccess() {
        return false;
    }
}
