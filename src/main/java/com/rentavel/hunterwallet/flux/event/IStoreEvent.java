/*
 * Contract for store events: the action type they answer and whether it succeeded.
 */
package com.rentavel.hunterwallet.flux.event;

import com.rentavel.hunterwallet.flux.action.ActionType;

public interface IStoreEvent {

    ActionType getType();

    boolean isSuccess();

}
