package com.rentavel.hunterwallet.webservice.entity;

/**
 * Result of the signrawtransaction RPC. No caller reads a field from it.
 */
public class SignRawTransactionResEntity {
}
