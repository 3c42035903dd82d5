package com.rentavel.hunterwallet.webservice.entity;

/**
 * The deposit list answers in the same shape as the withdraw list, {assets:[ValidAsset]}, so it
 * reuses that entity and its nested ValidAsset.
 */
public class DepositValidListResEntity extends WithdrawValidListResEntity {
}
