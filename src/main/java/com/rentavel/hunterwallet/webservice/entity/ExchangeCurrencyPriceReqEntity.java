package com.rentavel.hunterwallet.webservice.entity;

/**
 * Request body of exchange/calExchangeCurrencyPrice, {pair, feeType}: the maximum request without
 * its amount, which stays null and so is left out of the JSON.
 */
public class ExchangeCurrencyPriceReqEntity extends ExchangeMaxReqEntity {
}
