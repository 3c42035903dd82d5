/*
 * Extends ExchangeResult with the asset balance it relates to and a selection flag. One object can
 * then carry both the result and its state in a list.
 */
package com.rentavel.hunterwallet.flux.data;

import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;

public class PaymentResultItem extends ExchangeResult {
    private CompoAssetBalance compoAssetBalance;
    /**
     * Starts false, so a new item stays unselected until setSelected(true) is called.
     */
    private boolean isSelected = false;

    public CompoAssetBalance getCompoAssetBalance() {
        return compoAssetBalance;
    }

    public void setCompoAssetBalance(CompoAssetBalance compoAssetBalance) {
        this.compoAssetBalance = compoAssetBalance;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
