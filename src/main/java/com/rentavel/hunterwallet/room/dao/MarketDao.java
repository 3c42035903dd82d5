package com.rentavel.hunterwallet.room.dao;

import com.rentavel.hunterwallet.room.entity.Market;

import java.util.List;

/**
 * Room data access for Market rows. deleteExchangeRates takes market ids and, as its comment
 * states, removes the entries with those ids.
 */
public interface MarketDao {

    /**
     * Insert a market into the database.
     */
    void insert(Market market);

    /**
     * Delete a market from the database
     */
    void delete(Market market);

    /**
     * Update a market from the database
     */
    void update(Market market);

    /**
     * Delete all markets.
     */
    void deleteAll();


    /**
     * Get the market from the table by id.
     * @return The database entity if found.
     */
    Market getMarket(String id);



    /**
     * Get all markets from the table.
     * @return List of The database market.
     */
    List<Market> getAllMarketList();


    /**
     * Delete the entries with the given market ids.
     */
    void deleteExchangeRates(List<String> marketIds);

}
