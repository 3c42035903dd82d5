/*
 * Collects the String keys for writing values into an action's data map and reading them back.
 * Each constant's value is the same text as its name. The map is typed String to Object, so a key
 * does not fix its value's type: whoever reads an entry must cast to exactly what the writer
 * stored.
 */
package com.rentavel.hunterwallet.flux.action;

public interface ActionKey {


    /**
     * Key values must stay distinct, because two constants with equal text would overwrite each
     * other's entry in the same HashMap.
     */
    String PWD = "PWD";
    /**
     * Keys prefixed MAJOR_ and BASE_ form parallel sets, one for each of the two assets in a pair.
     */
    String MAJOR_AMOUNT = "MAJOR_AMOUNT";
    String MAJOR_HUNTER_ADDRESS = "MAJOR_HUNTER_ADDRESS";

    String MAJOR_ASSET_ID = "MAJOR_ASSET_ID";

    String MAJOR_HUNTERKING_AMOUNT = "MAJOR_HUNTERKING_AMOUNT";

    String MAJOR_BALANCE = "MAJOR_BALANCE";
    String BASE_BALANCE = "BASE_BALANCE";

    String BASE_AMOUNT = "BASE_AMOUNT";

    String BASE_HUNTER_ADDRESS = "BASE_HUNTER_ADDRESS";

    String BASE_ASSET_ID = "BASE_ASSET_ID";

    /**
     * PAY_AMOUNT and RECEIVE_AMOUNT name the two sides of one exchange or payment.
     */
    String PAY_AMOUNT = "PAY_AMOUNT";

    String RECEIVE_AMOUNT = "RECEIVE_AMOUNT";

    String ORDER_TYPE = "ORDER_TYPE";

    String TO_ADDRESS = "TO_ADDRESS";

    /**
     * Keys prefixed OLD_ are separate entries from EXCHANGE_RATE and TOTAL_FEE, so an earlier
     * value can travel alongside the current one.
     */
    String OLD_EXCHANGE_RATE = "OLD_EXCHANGE_RATE";

    String OLD_EXCHANGE_FEE = "OLD_EXCHANGE_FEE";

    String TOTAL_FEE = "TOTAL_FEE";

    String TXID = "TXID";

    String EXCHANGE_AMOUNT = "EXCHANGE_AMOUNT";

    String EXCHANGE_RESULT = "EXCHANGE_RESULT";


    /**
     * The time range uses two keys, one for each end.
     */
    String FROM_TIME = "FROM_TIME";
    String TO_TIME = "TO_TIME";


    String EXCHANGE_RATE_LIST = "EXCHANGE_RATE_LIST";

    String FILE_MAP ="FILE_MAP";

    String BASE_CURRENCY ="BASE_CURRENCY";

    String ASSET_ID = "ASSET_ID";

    String QUANTITY = "QUANTITY";

    String MERCHANT_ADDRESS = "MERCHANT_ADDRESS";

    String MERCHANT_TYPES = "MERCHANT_TYPES";

    String MERCHANT_LOCATIONS = "MERCHANT_LOCATIONS";

    String MERCHANT_SEARCH_REQ = "MERCHANT_SEARCH_REQ";

    String MERCHANT_SEARCH_RES = "MERCHANT_SEARCH_RES";

    String WITHDRAW_ID = "WITHDRAW_ID";

    String DELAY = "DELAY";

    String ADDRESSES = "ADDRESSES";

    String ADDRESS = "ADDRESS";

    String BALANCE_LIST = "BALANCE_LIST";

    String SPECIFIC_ASSET_BALANCE = "SPECIFIC_ASSET_BALANCE";

    String ASSET_BALANCE = "ASSET_BALANCE";

    String CURRENT_SEED_HEX = "CURRENT_SEED_HEX";

    String TICKERS = "TICKERS";

    String SEED_HEX = "SEED_HEX";

    String WALLET_ID = "WALLET_ID";

    String MERCHANT = "MERCHANT";

    String PORTFOLIO = "PORTFOLIO";

    String HD_WALLET = "HD_WALLET";

    String AVAILABLE_COINS = "AVAILABLE_COINS";

    String REQUEST_ID = "REQUEST_ID";

    String BASE = "BASE";

    String NAME = "NAME";

    String HAS_OTHER_WALLET = "HAS_OTHER_WALLET";

    String TRADE_LIST = "TRADE_LIST";


    String RESULT = "RESULT";

    String IS_SUCCESS = "IS_SUCCESS";

    String SOURCE = "SOURCE";


    String DISABLED_ASSETS = "DISABLED_ASSETS";
    String ENABLED_ASSETS = "ENABLED_ASSETS";

    String UI_LISTENER = "UI_LISTENER";

    String WALLET_INFO = "WALLET_INFO";

    String REQUEST = "REQUEST";

    String RESPONSE = "RESPONSE";

    String MAJOR_LIST = "MAJOR_LIST";
    String BASE_LIST = "BASE_LIST";

    String PAYMENT_TRIAL_RESULT = "PAYMENT_TRIAL_RESULT";
    String ASSET_LIST = "ASSET_LIST";
    String CURRENT_FIAT_UNIT = "CURRENT_FIAT_UNIT";
    String TRANSACTION_MAP = "TRANSACTION_MAP";

    String PAIR_MAP = "PAIR_MAP";


    String WALLET_ASSETS = "WALLET_ASSETS";

    String WALLET_NAME = "WALLET_NAME";

    String MAJOR = "MAJOR";
    String PAYMENT_INFO = "PAYMENT_INFO";

    String PASSPHRASE = "PASSPHRASE";

    String ERROR_CODE = "ERROR_CODE";

    String WEBSERVICE_ERROR = "WEBSERVICE_ERROR";

    String EXCHANGE_RATE = "EXCHANGE_RATE";

    String SEED = "SEED";

    String ENTROPY = "ENTROPY";

    /**
     * The three PAYMENT_TRIAL_BASE_LIMIT_ keys are separate entries for the maximum, the minimum
     * and the alert.
     */
    String PAYMENT_TRIAL_BASE_LIMIT_MAX = "PAYMENT_TRIAL_BASE_LIMIT_MAX";

    String PAYMENT_TRIAL_BASE_LIMIT_MIN = "PAYMENT_TRIAL_BASE_LIMIT_MIN";

    String PAYMENT_TRIAL_BASE_LIMIT_ALERT = "PAYMENT_TRIAL_BASE_LIMIT_ALERT";

    /**
     * Renaming a constant in Java leaves the map key unchanged, but editing its string changes the
     * key at runtime.
     */
    String PAYMENT_EXECUTE_API_SEPARATETLY = "PAYMENT_EXECUTE_API_SEPARATETLY";

    String AMOUNT = "AMOUNT";

    String ASSET = "ASSET";

}
