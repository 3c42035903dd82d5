/*
 * Room access for cached exchange rates, one row per currencyMarketId.
 */
package com.rentavel.hunterwallet.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.rentavel.hunterwallet.room.entity.CurrencyExchangeRate;

import java.util.List;

@Dao
public interface CurrencyExchangeRateDao {

    /**
     * Replaces an existing row with the same key, so storing a fresh rate overwrites the old one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CurrencyExchangeRate currencyExchangeRate);

    @Delete
    void delete(CurrencyExchangeRate currencyExchangeRate);

    @Update
    void update(CurrencyExchangeRate currencyExchangeRate);

    @Query("DELETE FROM CurrencyExchangeRate")
    void deleteAll();

    @Query("SELECT * FROM CurrencyExchangeRate WHERE currencyMarketId == :currencyMarketId")
    CurrencyExchangeRate getCurrencyExchangeRate(String currencyMarketId);

    /**
     * Returns the boxed Double, so a market with no stored rate gives null instead of a number,
     * and callers must check for it.
     */
    @Query("SELECT buy FROM CurrencyExchangeRate WHERE currencyMarketId == :currencyMarketId")
    Double getExchangeRatBuy(String currencyMarketId);

    @Query("SELECT * FROM CurrencyExchangeRate")
    List<CurrencyExchangeRate> getAllCurrencyExchangeRateList();
}
