/*
 * A Room table row holding the quantity of one asset for one wallet. The unique index on (name,
 * wallet_seed_hex) allows at most one row per pair, and the foreign key ties name to
 * Asset.assetId. The second constructor builds a row from a multichain address balance and parses
 * its text quantity into a double.
 */
package com.rentavel.hunterwallet.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.rentavel.hunterwallet.wallet.multichain.data.AddressBalance;

/**
 * Quantity of one asset (name = Asset.assetId) held by one wallet (wallet_seed_hex).
 */
@Entity(foreignKeys = @ForeignKey(entity = Asset.class, parentColumns = "assetId", childColumns = "name"),
        indices = {@Index(value = {"name", "wallet_seed_hex"}, unique = true)})
public class Balance {

    // The row id is assigned by the database. With autoGenerate, an id of 0 counts as unset when
    // inserting.
    @PrimaryKey(autoGenerate = true)
    private int balanceId;
    // Must equal an existing Asset.assetId because of the foreign key. Balance queries look up
    // rows by this column.
    @NonNull
    private String name;
    @NonNull
    @ColumnInfo(name = "wallet_seed_hex")
    private String walletSeedHex;
    // Copied from the address balance. It is not part of the key or of any index.
    private String assetref;
    private double qty;

    public Balance() {
    }

    // Takes walletId as the value of wallet_seed_hex. The name and the wallet together form the
    // unique key of the row.
    @Ignore
    public Balance(@NonNull String walletId, AddressBalance addressBalance) {
        setWalletSeedHex(walletId);
        setName(addressBalance.getName());
        setAssetref(addressBalance.getAssetref());
        // The quantity arrives as text. Text that is not a number throws NumberFormatException,
        // and null throws NullPointerException.
        setQty(Double.parseDouble(addressBalance.getQty()));
    }

    public int getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(int balanceId) {
        this.balanceId = balanceId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getWalletSeedHex() {
        return walletSeedHex;
    }

    public void setWalletSeedHex(@NonNull String walletSeedHex) {
        this.walletSeedHex = walletSeedHex;
    }

    public String getAssetref() {
        return assetref;
    }

    public void setAssetref(String assetref) {
        this.assetref = assetref;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }
}
