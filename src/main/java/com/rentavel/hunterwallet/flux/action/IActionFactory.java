/*
 * Declares a factory that builds an action from a type tag and its data map.
 */
package com.rentavel.hunterwallet.flux.action;

import java.util.HashMap;

public interface IActionFactory {
    IAction createAction(ActionType type, HashMap<String, Object> data);
}
