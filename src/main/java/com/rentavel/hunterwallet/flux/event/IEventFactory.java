/*
 * Maps an action type, an outcome flag and a keyed parameter map to a store event.
 */
package com.rentavel.hunterwallet.flux.event;

import com.rentavel.hunterwallet.flux.action.ActionType;

import java.util.HashMap;

public interface IEventFactory {

    IStoreEvent createEvent(ActionType type , boolean isSuccess , HashMap<String , Object> params);

}
