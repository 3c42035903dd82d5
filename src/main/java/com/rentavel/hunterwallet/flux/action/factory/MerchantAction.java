/*
 * Action class that ActionFactory builds for the two Merchant types; it only forwards type and
 * payload to BaseAction.
 */
package com.rentavel.hunterwallet.flux.action.factory;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.action.BaseAction;

import java.util.HashMap;

public class MerchantAction extends BaseAction {

    protected MerchantAction(ActionType type, HashMap<String, Object> data) {
        super(type, data);
    }
}
