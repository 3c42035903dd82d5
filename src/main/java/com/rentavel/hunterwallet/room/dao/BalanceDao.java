/*
 * Room data access for stored balances, split by wallet: each read filters by the wallet's seed
 * hex, while deleteAll clears the rows of every wallet. The asset-balance reads run SQL kept in
 * BuildConfig constants and return CompoAssetBalance rows, or a fiat sum, for the given fiat unit.
 */
package com.rentavel.hunterwallet.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.rentavel.hunterwallet.BuildConfig;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.room.entity.Balance;

import java.util.List;

@Dao
public interface BalanceDao {

    /**
     * An insert whose key already exists replaces that row instead of failing, so it also serves
     * as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Balance balance);

    @Delete
    void delete(Balance balance);

    @Update
    void update(Balance balance);

    @Query("DELETE FROM Balance")
    void deleteAll();

    /**
     * Room binds parameters by name, so the order seedHex, assetref need not match the query; no
     * matching row gives null.
     */
    @Query("SELECT * FROM Balance WHERE name == :assetref AND wallet_seed_hex == :seedHex")
    Balance getBalance(String seedHex, String assetref);

    @Query("SELECT * FROM Balance WHERE wallet_seed_hex == :seedHex")
    List<Balance> getAllBalanceList(String seedHex);

    @Query(BuildConfig.SQL_QRY_ASSET_BALANCE)
    CompoAssetBalance getAssetBalance(String seedHex, String assetId, String fiatUnit);

    @Query(BuildConfig.SQL_QRY_ALL_ASSET_BALANCE_LIST)
    List<CompoAssetBalance> getAllAssetBalanceList(String seedHex, String fiatUnit);

    @Query(BuildConfig.SQL_QRY_ALL_ASSET_BALANCE_FIAT_SUM)
    double getAllAssetBalance(String seedHex, String fiatUnit);

    @Query(BuildConfig.SQL_QRY_ALL_ASSET_BALANCE_LIST_BY_ASSETIDS)
    List<CompoAssetBalance> getAssetBalanceList(String seedHex, List<String> assetIds, String fiatUnit);

    @Query(BuildConfig.SQL_QRY_ALL_ASSET_BALANCE_LIST_WITH_MIN)
    List<CompoAssetBalance> getAssetBalanceListWithMin(String seedHex, List<String> assetIds, String fiatUnit, double min);

    @Query(BuildConfig.SQL_QRY_ALL_ASSET_BALANCE_LIST_WITH_MIN_FOR_EXE_EXCHANGE)
    List<CompoAssetBalance> getAssetBalanceListWithMinForExeExchange(String seedHex, List<String> assetIds, boolean isBuy, String fiatUnit, double min);
}
