package com.rentavel.hunterwallet.wallet.multichain.data;

/**
 * One element of the node's getaddressbalances answer: {"name", "assetref", "qty"}. qty is kept
 * as the text of the number.
 */
public class AddressBalance {

    private String name;
    private String assetref;
    private String qty;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssetref() {
        return assetref;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
