/*
 * Kinds of cached data, each naming the subfolder its files are stored under.
 */
package com.rentavel.hunterwallet.cahe;

public enum CacheDataType {
  Wallet("Wallet"),
  Transaction("Transaction"),
  Merchant("Merchant");

  public final String subFolder;

  CacheDataType(String subFolder) {
    this.subFolder = subFolder;
  }
}
