/*
 * Abstract base for actions that holds an ActionType and a String-keyed data map, both set in the
 * constructor, and offers a typed getter for single entries.
 */
package com.rentavel.hunterwallet.flux.action;

import java.util.HashMap;

public abstract class BaseAction implements IAction {
    private ActionType actionType;
    private final HashMap<String, Object> data;

    protected BaseAction(ActionType actionType, HashMap<String, Object> data) {
        this.actionType = actionType;
        // The constructor stores the caller's map reference itself, so later changes the caller
        // makes to that map show through getData.
        this.data = data;
    }

    @Override
    public ActionType getType() {
        return actionType;
    }

    @Override
    public HashMap<String, Object> getData() {
        return data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(String key) {
        // Casts without a check to whatever type the caller expects, so a wrong type surfaces as a
        // ClassCastException at the caller's assignment, not here. A null map or an absent key
        // returns null.
        return data != null ? (T) getData().get(key) : null;
    }

    @Override
    public String toString() {
        // Prints the data map through HashMap's toString, so every stored value appears in the
        // output.
        return getClass().getSimpleName() +
                "{" +
                "actionType=" + actionType +
                ", data=" + data +
                '}';
    }
}
