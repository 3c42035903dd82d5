package com.rentavel.hunterwallet.webservice.entity;

/**
 * Answer of assetpay/payment. Callers only check that the call succeeded and log the body.
 */
public class StatusResEntity {
}
