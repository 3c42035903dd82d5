package com.rentavel.hunterwallet.webservice.entity;

/**
 * Answer of deposit/getHkAddress. It is passed on whole in the GetDepositHKAddressEvent; no
 * reader takes a field from it.
 */
public class GetDepositHKAddressResEntity {
}
