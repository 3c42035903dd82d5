/*
 * Three fiat units; ExchangeResult keeps the chosen one as its name() string.
 */
package com.rentavel.hunterwallet.flux.data;

public enum  FiatUnit {
    USD, HKD, CNY
}
