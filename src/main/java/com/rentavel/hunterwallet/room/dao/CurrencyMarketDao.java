/*
 * Declares the operations on currency market rows, each linking a market id to a from and a to
 * currency, which the Room implementation turns into SQL statements.
 */
package com.rentavel.hunterwallet.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.rentavel.hunterwallet.room.entity.CurrencyMarket;

import java.util.List;

@Dao
public interface CurrencyMarketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CurrencyMarket currencyMarket);

    @Delete
    void delete(CurrencyMarket currencyMarket);

    @Update
    void update(CurrencyMarket currencyMarket);

    @Query("DELETE FROM CurrencyMarket")
    void deleteAll();

    /**
     * Returns null when no row has this id; a null id matches nothing.
     */
    @Query("SELECT * FROM CurrencyMarket WHERE currencyId == :currencyId")
    CurrencyMarket getCurrencyMarket(String currencyId);

    @Query("SELECT * FROM CurrencyMarket")
    List<CurrencyMarket> getAllCurrencyMarketList();

}
