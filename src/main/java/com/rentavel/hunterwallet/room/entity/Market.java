package com.rentavel.hunterwallet.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A priced pair. The id joins the two lower-case ids with nothing between them, for example "btc"
 * and "usd" give "btcusd". The quote side is a currency code, which is always three letters.
 */
@Entity
public class Market {

    private static final int QUOTE_LENGTH = 3;

    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String fromAssetId;
    private String toAssetId;
    private boolean isFromExchangeMarket;

    public Market() {
    }

    /**
     * A market named by the exchange tickers, for example "btcusd".
     */
    @Ignore
    public Market(@NonNull String marketId) {
        this.id = marketId;
        this.fromAssetId = marketId.substring(0, marketId.length() - QUOTE_LENGTH);
        this.toAssetId = marketId.substring(marketId.length() - QUOTE_LENGTH);
        this.isFromExchangeMarket = true;
    }

    /**
     * A market for a token priced in its own currency rather than by the exchange.
     */
    @Ignore
    public Market(String assetId, String currencyId) {
        this.fromAssetId = assetId.toLowerCase();
        this.toAssetId = currencyId.toLowerCase();
        this.id = fromAssetId + toAssetId;
        this.isFromExchangeMarket = false;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFromAssetId() {
        return fromAssetId;
    }

    public void setFromAssetId(String fromAssetId) {
        this.fromAssetId = fromAssetId;
    }

    public String getToAssetId() {
        return toAssetId;
    }

    public void setToAssetId(String toAssetId) {
        this.toAssetId = toAssetId;
    }

    public boolean isFromExchangeMarket() {
        return isFromExchangeMarket;
    }

    public void setFromExchangeMarket(boolean fromExchangeMarket) {
        isFromExchangeMarket = fromExchangeMarket;
    }
}
