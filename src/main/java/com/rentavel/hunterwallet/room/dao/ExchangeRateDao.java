/*
 * Declares the exchange-rate operations. Rate lookups build the market id in SQL by joining two
 * currency names with an underscore, so fromCurrency "USD" and toCurrency "EUR" look up "USD_EUR".
 * The fiat-to-fiat query multiplies the lastRate of "USD_BUSD" by that of "BUSD_EUR", and returns
 * null when either row is missing.
 */
package com.rentavel.hunterwallet.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.rentavel.hunterwallet.room.entity.ExchangeRate;

import java.util.List;

@Dao
public interface ExchangeRateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ExchangeRate exchangeRate);

    @Delete
    void delete(ExchangeRate exchangeRate);

    @Update
    void update(ExchangeRate exchangeRate);

    @Query("DELETE FROM ExchangeRate")
    void deleteAll();

    @Query("SELECT * FROM ExchangeRate WHERE currencyMarketId == :currencyMarketId")
    ExchangeRate getExchangeRate(String currencyMarketId);

    /**
     * Each id in the list gets its own placeholder; ids not in the table are ignored.
     */
    @Query("DELETE FROM ExchangeRate WHERE currencyMarketId IN (:currencyMarketIdList)")
    void deleteExchangeRates(List<String> currencyMarketIdList);

    @Query("SELECT * FROM ExchangeRate")
    List<ExchangeRate> getAllExchangeRateList();

    // Fiat to Fiat, example, USD -> EUR should be (USD to BUSD) * (BUSD to EUR)
    @Query("SELECT ((SELECT lastRate FROM ExchangeRate WHERE currencyMarketId == :fromCurrency || '_BUSD') *" +
            " (SELECT lastRate FROM ExchangeRate WHERE currencyMarketId == 'BUSD_' || :toCurrency))")
    Double getFiatToFiatExchangeRate(String fromCurrency, String toCurrency);

    @Query("SELECT lastRate FROM ExchangeRate WHERE currencyMarketId == :fromCurrency || '_' || :toCurrency")
    Double getFinalExchangeRate(String fromCurrency, String toCurrency);

    /**
     * Buy raises the rate by the spread and sell lowers it: buy 2.0 with spreadRatio 0.01 gives
     * 2.02, and sell 2.0 gives 1.98. With no matching row the result is null.
     */
    @Query("SELECT (CASE WHEN :isBuy == true THEN" +
            " buy * (1 + spreadRatio) ELSE sell * (1 - spreadRatio) END)" +
            " FROM ExchangeRate WHERE currencyMarketId == :fromCurrency || '_' || :toCurrency")
    Double getFinalExchangeRateForExecutingExchange(boolean isBuy, String fromCurrency, String toCurrency);
}
