/*
 * An empty type with no fields or methods, so it carries no data.
 */
package com.rentavel.hunterwallet.flux.data;

public class PaymentExchangeItem {

}
