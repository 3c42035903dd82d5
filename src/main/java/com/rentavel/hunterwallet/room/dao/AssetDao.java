/*
 * Room access to the Asset table: keyed writes, lookup by one id or a list of ids, and a count of
 * listed ids that have a given type.
 */
package com.rentavel.hunterwallet.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rentavel.hunterwallet.room.entity.Asset;

import java.util.List;

@Dao
public interface AssetDao {

    /**
     * A row with the same assetId is overwritten in full, so re-inserting an updated asset needs
     * no separate update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Asset asset);

    @Query("SELECT * FROM Asset WHERE assetId == :assetId")
    Asset getAsset(String assetId);

    @Query("SELECT * FROM Asset")
    List<Asset> getAllAssetList();

    /**
     * Row order is not tied to the order of assetIds, and ids with no row are skipped.
     */
    @Query("SELECT * FROM Asset WHERE assetId IN (:assetIds)")
    List<Asset> getAssetList(List<String> assetIds);

    /**
     * Counts the assets among assetIds whose assetType is the given type name.
     */
    @Query("SELECT COUNT(*) FROM Asset WHERE assetId IN (:assetIds) AND assetType == :assetType")
    int queryCryptoTypeCount(List<String> assetIds, String assetType);
}
