package com.rentavel.hunterwallet.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The text of a receive or payment QR code: the address, then optionally a query with the asset,
 * amount, timestamp and further entries such as merchantid, for example
 * "1AbC?asset=BTC&amount=0.5". A code holding only an address is the address itself, so other
 * wallets can read it too.
 */
public class AssetURI {

    private static final String KEY_ASSET = "asset";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static final String CHARSET = "UTF-8";

    private String assetId;
    private String address;
    /**
     * Null until an amount is given, so a code without one carries no amount entry.
     */
    private Double amount;
    private long timestamp;
    private Map<String, String> data = new LinkedHashMap<>();

    private AssetURI() {
    }

    /**
     * Parses scanned text. Text that is empty or a web link (it holds "://") throws
     * IllegalArgumentException, and so does an amount or timestamp that is not a number.
     */
    public AssetURI(String uri) throws UnsupportedEncodingException {
        if (uri == null || uri.trim().isEmpty() || uri.contains("://")) {
            throw new IllegalArgumentException("not an asset uri: " + uri);
        }
        int query = uri.indexOf('?');
        address = query < 0 ? uri.trim() : uri.substring(0, query).trim();
        if (address.isEmpty()) {
            throw new IllegalArgumentException("no address in: " + uri);
        }
        if (query >= 0) {
            for (String pair : uri.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    data.put(URLDecoder.decode(pair.substring(0, eq), CHARSET), URLDecoder.decode(pair.substring(eq + 1), CHARSET));
                }
            }
        }
        assetId = data.remove(KEY_ASSET);
        String amountText = data.remove(KEY_AMOUNT);
        amount = amountText != null ? Double.parseDouble(amountText) : null;
        String timestampText = data.remove(KEY_TIMESTAMP);
        timestamp = timestampText != null ? Long.parseLong(timestampText) : 0;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getAddress() {
        return address;
    }

    public double getAmount() {
        return amount != null ? amount : 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Entries of the query other than asset, amount and timestamp.
     */
    public Map<String, String> getData() {
        return data;
    }

    public String toURI() throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        if (assetId != null) {
            appendParam(query, KEY_ASSET, assetId);
        }
        if (amount != null) {
            appendParam(query, KEY_AMOUNT, String.valueOf(amount));
        }
        if (timestamp != 0) {
            appendParam(query, KEY_TIMESTAMP, String.valueOf(timestamp));
        }
        for (Map.Entry<String, String> entry : data.entrySet()) {
            appendParam(query, entry.getKey(), entry.getValue());
        }
        return query.length() == 0 ? address : address + "?" + query;
    }

    private static void appendParam(StringBuilder query, String key, String value) throws UnsupportedEncodingException {
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(URLEncoder.encode(key, CHARSET)).append('=').append(URLEncoder.encode(value, CHARSET));
    }

    public static class Builder {
        private final AssetURI uri = new AssetURI();

        public Builder asset(String assetId) {
            uri.assetId = assetId;
            return this;
        }

        public Builder address(String address) {
            uri.address = address;
            return this;
        }

        public Builder amount(double amount) {
            uri.amount = amount;
            return this;
        }

        public AssetURI build() {
            return uri;
        }
    }
}
