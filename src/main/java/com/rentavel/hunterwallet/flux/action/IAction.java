/*
 * Declares an action as a type tag plus a String-keyed data map, with a generic getter for single
 * entries.
 */
package com.rentavel.hunterwallet.flux.action;

import java.util.HashMap;

public interface IAction {
    ActionType getType();

    HashMap<String, Object> getData();

    <T> T getData(String key);
}
