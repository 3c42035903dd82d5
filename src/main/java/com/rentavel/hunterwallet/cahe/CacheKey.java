/*
 * Builds a cache key by prefixing an address with a tag chosen by data type.
 */
package com.rentavel.hunterwallet.cahe;

public class CacheKey {
  private static final String TRANSACTION_PREFIX = "TRANSACTION_";
  public static final String WALLET_PREFIX = "WALLET_";

  public static String getCacheKey(CacheDataType cacheDataType, String address){
    String tag = null;
    switch (cacheDataType){
      case Wallet:
        tag = WALLET_PREFIX;
        break;
      case Transaction:
        tag = TRANSACTION_PREFIX;
        break;
    }

    // Merchant has no case, so tag stays null and the key becomes "null" followed by the address.
    return tag + address;
  }
}
