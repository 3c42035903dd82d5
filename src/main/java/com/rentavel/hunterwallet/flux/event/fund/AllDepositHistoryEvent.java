/*
 * Carries the FundTradeRecord list that FundEventFactory reads from the TRADE_LIST map entry for
 * FundRequestAllDepositHistoryList; getList returns null if that entry was absent.
 */
package com.rentavel.hunterwallet.flux.event.fund;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.FundTradeRecord;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

import java.util.List;

public class AllDepositHistoryEvent extends BaseStoreEvent {
    private List<FundTradeRecord> list;

    public AllDepositHistoryEvent(ActionType actionType, boolean isOk, List<FundTradeRecord> list) {
        super(actionType, isOk);
        this.list = list;
    }

    public List<FundTradeRecord> getList() {
        return list;
    }
}
