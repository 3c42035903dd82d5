/*
 * Turns the result of a fund action into the matching store event. createEvent switches on the
 * ActionType, pulls values from the HashMap under fixed string keys such as RESPONSE, TRADE_LIST
 * and ASSET_LIST, casts them and passes them with isOk to the event constructor. The code that
 * fills the map must use the same keys and value types, because nothing is checked before the
 * casts.
 */
package com.rentavel.hunterwallet.flux.event.fund;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.FundTradeRecord;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.IStoreEvent;
import com.rentavel.hunterwallet.flux.store.asset.WithdrawExecuteTask;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.entity.CheckPrivAddrResEntity;
import com.rentavel.hunterwallet.webservice.entity.CheckReceivingPrivAddrResEntity;
import com.rentavel.hunterwallet.webservice.entity.DepositExecuteResEntity;
import com.rentavel.hunterwallet.webservice.entity.FundCalculationResEntity;
import com.rentavel.hunterwallet.webservice.entity.GetDepositHKAddressResEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpSendReqEntity;

import java.util.HashMap;
import java.util.List;

public class FundEventFactory implements IEventFactory {

    @Override
    public IStoreEvent createEvent(ActionType actionType, boolean isOk, HashMap<String, Object> map) {
        // Thirteen actions are handled, and every branch returns, so control never falls through
        // between cases. A null actionType throws NullPointerException at the switch.
        switch (actionType) {
            case FundRequestWithdrawalSelectableCrypto:
                // List casts are unchecked. A value with the wrong element type passes here and
                // fails with ClassCastException only when an element is read later. A missing key
                // gives a null list.
                return new FundWithdrawalSelectableCryptoEvent(actionType, isOk,
                        (List<FundWithdrawalSelectableCryptoEvent.SelectableAsset>) map.get("ASSET_LIST"));
            case FundRequestWithdrawTrial:
                // The (double) cast unboxes a Double. A missing RECEIVE_AMOUNT throws
                // NullPointerException, and another boxed type such as Integer throws
                // ClassCastException, so the map must hold a Double. The deposit trial below uses
                // the same keys.
                return new FundRequestWithdrawTrialEvent(actionType, isOk,
                        (FundCalculationResEntity) map.get("RESPONSE"),
                        (double) map.get("RECEIVE_AMOUNT"),
                        (CompoAssetBalance) map.get("ASSET_BALANCE"));
            case FundExecuteWithdraw:
                return new ExecuteWithdrawEvent(actionType, isOk,
                        (WithdrawExecuteTask.Result) map.get("RESULT"),
                        (WithdrawOtpSendReqEntity) map.get("REQUEST"));
            case FundRequestAllWithdrawInProgressList:
                return new AllWithdrawInProgressEvent(actionType, isOk,
                        (List<FundTradeRecord>) map.get("TRADE_LIST"));
            case FundRequestAllWithdrawHistoryList:
                return new AllWithdrawHistoryEvent(actionType, isOk,
                        (List<FundTradeRecord>) map.get("TRADE_LIST"));
            case FundRequestDepositSelectableCrypto:
                return new FundDepositSelectableCryptoEvent(actionType, isOk,
                        (List<FundDepositSelectableCryptoEvent.SelectableAsset>) map.get("ASSET_LIST"));
            case FundRequestAllDepositInProgressList:
                return new AllDepositInProgressEvent(actionType, isOk,
                        (List<FundTradeRecord>) map.get("TRADE_LIST"));
            case FundRequestAllDepositHistoryList:
                return new AllDepositHistoryEvent(actionType, isOk,
                        (List<FundTradeRecord>) map.get("TRADE_LIST"));
            case FundRequestDepositHKAddress:
                return new GetDepositHKAddressEvent(actionType, isOk,
                        (GetDepositHKAddressResEntity) map.get("RESPONSE"));
            case FundRequestDepositTrial:
                return new FundRequestDepositTrialEvent(actionType, isOk,
                        (FundCalculationResEntity) map.get("RESPONSE"),
                        (double) map.get("RECEIVE_AMOUNT"),
                        (CompoAssetBalance) map.get("ASSET_BALANCE"));
            case FundExecuteDeposit:
                // On failure the response is dropped and the event gets null. setServiceError is
                // called only when WEBSERVICE_ERROR is present.
                if (isOk) {
                    return new ExecuteDepositEvent(actionType, isOk,
                            (DepositExecuteResEntity) map.get("RESPONSE"));
                } else {
                    ExecuteDepositEvent event =  new ExecuteDepositEvent(actionType, false, null);
                    if(map.get("WEBSERVICE_ERROR") != null) {
                        event.setServiceError((HunterError) map.get("WEBSERVICE_ERROR"));
                    }
                    return event;
                }
            case FundCheckPrivAddr:
                if (isOk) {
                    return new FundCheckPrivAddrEvent(actionType, true,
                            (CheckPrivAddrResEntity) map.get("RESPONSE"));
                } else {
                    FundCheckPrivAddrEvent event =  new FundCheckPrivAddrEvent(actionType, false, null);
                    // Here the error is set without a presence check, so a missing
                    // WEBSERVICE_ERROR passes null to setServiceError. FundCheckReceivingPrivAddr
                    // below does the same.
                    event.setServiceError((HunterError) map.get("WEBSERVICE_ERROR"));
                    return event;
                }
            case FundCheckReceivingPrivAddr:
                if (isOk) {
                    return new FundCheckReceivingPrivAddrEvent(actionType, true,
                            (CheckReceivingPrivAddrResEntity) map.get("RESPONSE"));
                } else {
                    FundCheckReceivingPrivAddrEvent event =  new FundCheckReceivingPrivAddrEvent(actionType, false, null);
                    event.setServiceError((HunterError) map.get("WEBSERVICE_ERROR"));
                    return event;
                }
        }

        // Reached for any ActionType not listed above, so callers get null for actions this
        // factory does not handle.
        return null;
    }
}
