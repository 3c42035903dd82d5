/*
 * Stores per-wallet asset quantities in the Balance table and reads them back in two forms: as
 * plain Balance rows, or joined with Asset, Market, ExchangeRate, CurrencyMarket and
 * CurrencyExchangeRate to price each holding in a requested currency. The constructor builds the
 * insert, delete and update adapters and a shared delete-all statement once, against the given
 * RoomDatabase. Each write method wraps its adapter call in its own transaction. Each read
 * acquires a pooled RoomSQLiteQuery, binds every placeholder by position, runs it through
 * DBUtil.query, maps columns by name, and closes the cursor and releases the query in a finally
 * block. The priced reads share one subquery that picks a rate per market: the direct quote first,
 * then a conversion through a currency market in either direction.
 */
package com.rentavel.hunterwallet.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.room.entity.Asset;
import com.rentavel.hunterwallet.room.entity.Balance;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BalanceDao on one RoomDatabase, with blocking calls on the caller's thread. Each
 * method calls assertNotSuspendingTransaction before touching the database, so Room can reject a
 * blocking call made while a suspending transaction is active.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BalanceDao_Impl implements BalanceDao {
  // The single database handle. Transactions, statement compilation and queries all go through it,
  // and every adapter below is bound to this same instance.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE statement for one Balance. It is compiled on first use and shared
  // across calls.
  private final EntityInsertionAdapter<Balance> __insertionAdapterOfBalance;

  // Deletes by primary key only. Fields of the passed Balance other than balanceId are ignored.
  private final EntityDeletionOrUpdateAdapter<Balance> __deletionAdapterOfBalance;

  // Rewrites every column of the row whose balanceId matches the passed Balance.
  private final EntityDeletionOrUpdateAdapter<Balance> __updateAdapterOfBalance;

  // Pooled statement that empties the whole table. Each acquire must be paired with a release, as
  // deleteAll does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only defines the SQL and the bind order here. Each statement is compiled later, when its
  // adapter first acquires it.
  public BalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBalance = new EntityInsertionAdapter<Balance>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a balanceId of 0 into NULL, so SQLite assigns a new key for the row.
        // Any other id that hits an existing key replaces that row because of OR REPLACE. For
        // example, a Balance with id 0 becomes a new row, while one with id 7 overwrites row 7 if
        // it exists.
        return "INSERT OR REPLACE INTO `Balance` (`balanceId`,`name`,`wallet_seed_hex`,`assetref`,`qty`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Balance value) {
        // Positions 1 to 5 follow the column list in createQuery. Reordering the columns there
        // requires renumbering every bind here.
        stmt.bindLong(1, value.getBalanceId());
        // Each nullable text field gets bindNull when it is null, so a missing name is stored as
        // SQL NULL rather than as text.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getWalletSeedHex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWalletSeedHex());
        }
        if (value.getAssetref() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssetref());
        }
        // qty is read as a primitive double, so a value is always bound and the column never
        // receives NULL from this adapter.
        stmt.bindDouble(5, value.getQty());
      }
    };
    this.__deletionAdapterOfBalance = new EntityDeletionOrUpdateAdapter<Balance>(__db) {
      @Override
      public String createQuery() {
        // Only the key is needed. A Balance whose id is not in the table deletes nothing and
        // raises no error.
        return "DELETE FROM `Balance` WHERE `balanceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Balance value) {
        stmt.bindLong(1, value.getBalanceId());
      }
    };
    this.__updateAdapterOfBalance = new EntityDeletionOrUpdateAdapter<Balance>(__db) {
      @Override
      public String createQuery() {
        // The key appears twice: once in SET, where it is rewritten to the same value, and once in
        // WHERE. OR ABORT undoes only this statement's changes on a constraint failure and throws
        // to the caller.
        return "UPDATE OR ABORT `Balance` SET `balanceId` = ?,`name` = ?,`wallet_seed_hex` = ?,`assetref` = ?,`qty` = ? WHERE `balanceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Balance value) {
        // Positions 1 to 5 mirror the insert binding. Position 6 is the WHERE key.
        stmt.bindLong(1, value.getBalanceId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getWalletSeedHex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWalletSeedHex());
        }
        if (value.getAssetref() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssetref());
        }
        stmt.bindDouble(5, value.getQty());
        // A Balance whose id matches no row updates nothing and raises no error.
        stmt.bindLong(6, value.getBalanceId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so rows for every wallet seed are removed, not only the caller's.
        final String _query = "DELETE FROM Balance";
        return _query;
      }
    };
  }

  // Inserts or replaces one row inside its own transaction.
  @Override
  public void insert(Balance balance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfBalance.insert(balance);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally whether or not the write succeeded. When called inside a
      // caller's outer transaction, the change is committed only when that outer transaction
      // succeeds.
      __db.endTransaction();
    }
  }

  // Deletes the row whose key equals balance.getBalanceId(), in its own transaction.
  @Override
  public void delete(Balance balance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the DELETE. The affected-row count it returns is not used
      // here.
      __deletionAdapterOfBalance.handle(balance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the row keyed by balance.getBalanceId() with every field of the object, in its own
  // transaction.
  @Override
  public void update(Balance balance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure raised by OR ABORT propagates after endTransaction rolls back.
      __updateAdapterOfBalance.handle(balance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the Balance table for all wallets in one statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the pool before the transaction begins and returned only after
    // it ends. The release in finally makes sure it goes back to the pool even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns one Balance row for a wallet, or null when no row matches.
  @Override
  public Balance getBalance(String seedhex, String assetref) {
    // The first placeholder is compared with the name column and the second with wallet_seed_hex.
    // Arguments are bound by position, so assetref fills the first slot even though seedhex is the
    // first parameter.
    final String _sql = "SELECT * FROM Balance WHERE name == ? AND wallet_seed_hex == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 gets assetref, which is matched against the name column.
    if (assetref == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetref);
    }
    _argIndex = 2;
    // Position 2 gets seedhex. A null argument binds NULL, and NULL == NULL is not true in SQLite,
    // so a null seed or assetref matches no row.
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before reading. A column missing from the table
      // makes the lookup throw.
      final int _cursorIndexOfBalanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWalletSeedHex = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_seed_hex");
      final int _cursorIndexOfAssetref = CursorUtil.getColumnIndexOrThrow(_cursor, "assetref");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final Balance _result;
      // Only the first row is read. If several rows share the same name and wallet, the rest are
      // ignored, and the query does not fix which row comes first.
      if (_cursor.moveToFirst()) {
        _result = new Balance();
        // balanceId is read back as an int.
        _result.setBalanceId(_cursor.getInt(_cursorIndexOfBalanceId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setWalletSeedHex(_cursor.getString(_cursorIndexOfWalletSeedHex));
        _result.setAssetref(_cursor.getString(_cursorIndexOfAssetref));
        _result.setQty(_cursor.getDouble(_cursorIndexOfQty));
      } else {
        // No matching row yields null rather than an empty Balance.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled statement even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every Balance row stored under one wallet seed.
  @Override
  public List<Balance> getAllBalanceList(String seedhex) {
    // No ORDER BY, so rows come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM Balance WHERE wallet_seed_hex == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null seed binds NULL and so matches nothing, giving an empty list.
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBalanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfWalletSeedHex = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_seed_hex");
      final int _cursorIndexOfAssetref = CursorUtil.getColumnIndexOrThrow(_cursor, "assetref");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      // The list is presized from the cursor's row count. With no rows the method returns an empty
      // list, never null.
      final List<Balance> _result = new ArrayList<Balance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Balance _item;
        _item = new Balance();
        _item.setBalanceId(_cursor.getInt(_cursorIndexOfBalanceId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setWalletSeedHex(_cursor.getString(_cursorIndexOfWalletSeedHex));
        _item.setAssetref(_cursor.getString(_cursorIndexOfAssetref));
        _item.setQty(_cursor.getDouble(_cursorIndexOfQty));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one priced holding for a single asset of a wallet, or null when nothing matches.
  @Override
  public CompoAssetBalance getAssetBalance(String seedhex, String assetref, String curreuncyId) {
    // Each Asset row is left-joined with this wallet's Balance row for it and with the derived
    // finalExchangeRate rows for its market. The outer WHERE then keeps only the requested asset
    // and only rows whose balance.wallet_seed_hex equals the seed, so an asset with no Balance row
    // for the wallet is dropped because its joined seed is NULL. fiatValue is exchangeRate times
    // qty; for example, rate 2.5 and qty 4 give 10. The subquery also computes finalFiatUnit, but
    // the outer SELECT does not read it, so it does not reach the result.
    final String _sql = "SELECT asset.*, "
            + " balance.qty , "
            + " finalExchangeRate.exchangeRate as exchangeRate, "
            + " (finalExchangeRate.exchangeRate * balance.qty) as fiatValue "
            + " FROM Asset as asset "
            + " LEFT JOIN Balance AS balance ON (asset.assetId == balance.name AND ? == balance.wallet_seed_hex) "
            + " LEFT JOIN ( SELECT market.fromAssetId AS finalFromAssetId, "
            + " (CASE WHEN (market.toAssetId == LOWER(?) AND ex.last IS NOT (0 OR NULL)) THEN market.toAssetId "
            + " WHEN (cmarket.toCurrency == LOWER(?) AND cex.buy IS NOT (0 OR NULL)) THEN cmarket.toCurrency "
            + " WHEN (cmarketMajor.fromCurrency == LOWER(?) AND cex.sell IS NOT (0 OR NULL)) THEN cmarketMajor.fromCurrency ELSE NULL END "
            + " ) AS finalFiatUnit, "
            + "(CASE WHEN (market.toAssetId == LOWER(?) AND ex.last IS NOT (0 OR NULL)) THEN ex.last "
            + " WHEN (cmarket.toCurrency == LOWER(?) AND cex.buy IS NOT (0 OR NULL)) THEN (ex.last * cex.buy) "
            + " WHEN (cmarketMajor.fromCurrency == LOWER(?) AND cex.sell IS NOT (0 OR NULL)) THEN (ex.last * (1/cex.sell)) ELSE 0 END "
            + " ) AS exchangeRate "
            + "FROM Market AS market "
            + " INNER JOIN ExchangeRate AS ex ON market.id == ex.marketId "
            + " LEFT JOIN CurrencyMarket AS cmarket ON market.toAssetId == cmarket.fromCurrency AND LOWER(?) == cmarket.toCurrency "
            + " LEFT JOIN CurrencyMarket AS cmarketMajor ON market.toAssetId == cmarketMajor.toCurrency AND LOWER(?) == cmarketMajor.fromCurrency "
            + " LEFT JOIN CurrencyExchangeRate AS cex ON cmarket.currencyId == cex.currencyMarketId OR cmarketMajor.currencyId == cex.currencyMarketId WHERE "
            + " market.toAssetId == LOWER(?) OR cmarket.toCurrency == LOWER(?) OR cmarketMajor.fromCurrency == LOWER(?) "
            + ") AS finalExchangeRate ON finalExchangeRate.finalFromAssetId == LOWER(asset.assetId) "
            + " WHERE asset.assetId == ? AND balance.wallet_seed_hex == ?";
    // The subquery gives each market based on fromAssetId a rate into the requested currency R,
    // taking the first branch that applies. First, ex.last when the market quotes directly in R.
    // Next, ex.last times cex.buy when a CurrencyMarket converts the market's quote currency into
    // R. Then, ex.last divided by cex.sell when a CurrencyMarket converts R into the quote
    // currency. Otherwise 0. For example, ex.last 30000 with cex.buy 0.9 gives 27000, and with
    // cex.sell 1.2 gives 25000. An asset with several qualifying markets yields several joined
    // rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 14);
    // The fourteen placeholders in text order are: 1, seedhex for the Balance join; 2 to 12, the
    // currency for the eleven LOWER(?) uses in the subquery; 13, assetref for asset.assetId; 14,
    // seedhex again for the outer filter.
    int _argIndex = 1;
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    _argIndex = 2;
    // The currency id is bound as given, and the SQL applies LOWER to it, so "USD" and "usd"
    // produce the same comparisons while stored market and currency columns are compared as
    // stored. A null currency makes every comparison NULL, so the subquery yields no rows and the
    // rate and fiat columns come back NULL.
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 3;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 4;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 5;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 6;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 7;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 8;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 9;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 10;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 11;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 12;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 13;
    // assetref is compared exactly with asset.assetId, with no LOWER. The join to the subquery, by
    // contrast, uses LOWER(asset.assetId).
    if (assetref == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetref);
    }
    _argIndex = 14;
    // The second seed binding must equal the first for the outer filter to keep the joined Balance
    // row.
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The seven asset.* columns are looked up by name, followed by the three computed columns
      // named by their SQL aliases.
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfIconFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFileId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfCoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "coinType");
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRate");
      final int _cursorIndexOfFiatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fiatValue");
      final CompoAssetBalance _result;
      if (_cursor.moveToFirst()) {
        final Asset _tmpAsset;
        // An Asset object is built unless all seven asset columns are NULL. Because the outer
        // WHERE requires asset.assetId to equal a bound value, assetId is non-null in any returned
        // row, so the nested Asset is always set here.
        if (!(_cursor.isNull(_cursorIndexOfAssetId) && _cursor.isNull(_cursorIndexOfAssetName) && _cursor.isNull(_cursorIndexOfAssetType) && _cursor.isNull(_cursorIndexOfIconFileId) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfCoinType) && _cursor.isNull(_cursorIndexOfCurrencyId))) {
          _tmpAsset = new Asset();
          _tmpAsset.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
          _tmpAsset.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
          _tmpAsset.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
          _tmpAsset.setIconFileId(_cursor.getString(_cursorIndexOfIconFileId));
          _tmpAsset.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
          _tmpAsset.setCoinType(_cursor.getInt(_cursorIndexOfCoinType));
          _tmpAsset.setCurrencyId(_cursor.getString(_cursorIndexOfCurrencyId));
        }  else  {
          _tmpAsset = null;
        }
        // The holding carries the quantity, the chosen rate and the SQL-computed fiatValue. The
        // product is not recomputed in Java.
        _result = new CompoAssetBalance();
        _result.setQty(_cursor.getDouble(_cursorIndexOfQty));
        _result.setExchangeRate(_cursor.getDouble(_cursorIndexOfExchangeRate));
        _result.setFiatValue(_cursor.getDouble(_cursorIndexOfFiatValue));
        _result.setAsset(_tmpAsset);
      } else {
        // No row is returned when the asset is unknown, when the wallet has no Balance for it, or
        // when an argument is null. All three cases give null.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even if building the result throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every priced holding of a wallet in one pass, with no asset filter.
  @Override
  public List<CompoAssetBalance> getAllAssetBalanceList(String seedhex, String currencyId) {
    // Uses the same pricing join as getAssetBalance but filters only on the wallet seed. The
    // result has one row per Asset the wallet holds, repeated once per qualifying market, and
    // assets with no Balance row for the seed are excluded by the outer WHERE.
    final String _sql = "SELECT asset.*, "
            + "balance.qty,"
            + "finalExchangeRate.exchangeRate as exchangeRate, "
            + "(finalExchangeRate.exchangeRate * balance.qty) as fiatValue "
            + "FROM Asset as asset "
            + "LEFT JOIN Balance AS balance ON (asset.assetId == balance.name AND ? == balance.wallet_seed_hex) "
            + "LEFT JOIN ( SELECT market.fromAssetId AS finalFromAssetId, "
            + " (CASE WHEN (market.toAssetId == LOWER(?) AND ex.last IS NOT (0 OR NULL)) THEN market.toAssetId "
            + " WHEN (cmarket.toCurrency == LOWER(?) AND cex.buy IS NOT (0 OR NULL)) THEN cmarket.toCurrency "
            + " WHEN (cmarketMajor.fromCurrency == LOWER(?) AND cex.buy IS NOT (0 OR NULL)) THEN cmarketMajor.fromCurrency ELSE NULL END "
            + " ) AS finalFiatUnit, "
            + "(CASE WHEN (market.toAssetId == LOWER(?) AND ex.last IS NOT (0 OR NULL)) THEN ex.last "
            + " WHEN (cmarket.toCurrency == LOWER(?) AND cex.buy IS NOT (0 OR NULL)) THEN (ex.last * cex.buy) "
            + " WHEN (cmarketMajor.fromCurrency == LOWER(?) AND cex.sell IS NOT (0 OR NULL)) THEN (ex.last * (1/cex.sell)) ELSE 0 END "
            + " ) AS exchangeRate "
            + "FROM Market AS market "
            + " INNER JOIN ExchangeRate AS ex ON market.id == ex.marketId "
            + " LEFT JOIN CurrencyMarket AS cmarket ON market.toAssetId == cmarket.fromCurrency AND LOWER(?) == cmarket.toCurrency "
            + " LEFT JOIN CurrencyMarket AS cmarketMajor ON market.toAssetId == cmarketMajor.toCurrency AND LOWER(?) == cmarketMajor.fromCurrency "
            + " LEFT JOIN CurrencyExchangeRate AS cex ON cmarket.currencyId == cex.currencyMarketId OR cmarketMajor.currencyId == cex.currencyMarketId WHERE "
            + " market.toAssetId == LOWER(?) OR cmarket.toCurrency == LOWER(?) OR cmarketMajor.fromCurrency == LOWER(?) "
            + ") AS finalExchangeRate ON finalExchangeRate.finalFromAssetId == LOWER(asset.assetId) "
            + " WHERE balance.wallet_seed_hex == ? ";
    // The thirteen placeholders are: 1, seedhex for the join; 2 to 12, the currency; 13, seedhex
    // for the outer WHERE. There is no asset argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    int _argIndex = 1;
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    _argIndex = 2;
    // Positions 2 to 12 all receive the same currency value. Adding another LOWER(?) to the SQL
    // means adding one more bind here and raising the count passed to acquire.
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 3;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 4;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 5;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 6;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 7;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 8;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 9;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 10;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 11;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 12;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    // The last slot repeats the seed for the outer filter.
    _argIndex = 13;
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfIconFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFileId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfCoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "coinType");
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRate");
      final int _cursorIndexOfFiatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fiatValue");
      // There is no ORDER BY, so row order is whatever SQLite produces. An empty list is returned
      // when nothing matches.
      final List<CompoAssetBalance> _result = new ArrayList<CompoAssetBalance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompoAssetBalance _item;
        final Asset _tmpAsset;
        // Same all-NULL test as in getAssetBalance before building the nested Asset.
        if (!(_cursor.isNull(_cursorIndexOfAssetId) && _cursor.isNull(_cursorIndexOfAssetName) && _cursor.isNull(_cursorIndexOfAssetType) && _cursor.isNull(_cursorIndexOfIconFileId) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfCoinType) && _cursor.isNull(_cursorIndexOfCurrencyId))) {
          _tmpAsset = new Asset();
          _tmpAsset.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
          _tmpAsset.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
          _tmpAsset.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
          _tmpAsset.setIconFileId(_cursor.getString(_cursorIndexOfIconFileId));
          _tmpAsset.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
          _tmpAsset.setCoinType(_cursor.getInt(_cursorIndexOfCoinType));
          _tmpAsset.setCurrencyId(_cursor.getString(_cursorIndexOfCurrencyId));
        }  else  {
          _tmpAsset = null;
        }
        // Each row becomes a new CompoAssetBalance, and no rows are merged, so an asset priced
        // through two markets appears twice.
        _item = new CompoAssetBalance();
        _item.setQty(_cursor.getDouble(_cursorIndexOfQty));
        _item.setExchangeRate(_cursor.getDouble(_cursorIndexOfExchangeRate));
        _item.setFiatValue(_cursor.getDouble(_cursorIndexOfFiatValue));
        _item.setAsset(_tmpAsset);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the wallet's total fiat value in the requested currency as one double.
  @Override
  public double getAllAssetBalance(String seedhex, String currencyId) {
    // Sums exchangeRate times qty over the same joined rows that getAllAssetBalanceList would
    // list, with each product first passed through a CASE before SUM adds it. As an aggregate
    // without GROUP BY, the query always returns exactly one row, whose value is NULL when no rows
    // matched.
    final String _sql = "SELECT SUM((CASE WHEN (finalExchangeRate.exchangeRate * balance.qty) IS (0 OR NULL) THEN 0 ELSE (finalExchangeRate.exchangeRate * balance.qty) END)) "
            + "FROM Asset as asset "
            + "LEFT JOIN Balance AS balance ON (asset.assetId == balance.name AND ? == balance.wallet_seed_hex) "
            + "LEFT JOIN ( SELECT market.fromAssetId AS finalFromAssetId, "
            + " (CASE WHEN (market.toAssetId == LOWER(?) AND ex.last IS NOT (0 OR NULL)) THEN market.toAssetId "
            + " WHEN (cmarket.toCurrency == LOWER(?) AND cex.buy IS NOT (0 OR NULL)) THEN cmarket.toCurrency "
            + " WHEN (cmarketMajor.fromCurrency == LOWER(?) AND cex.buy IS NOT (0 OR NULL)) THEN cmarketMajor.fromCurrency ELSE NULL END "
            + " ) AS finalFiatUnit, "
            + "(CASE WHEN (market.toAssetId == LOWER(?) AND ex.last IS NOT (0 OR NULL)) THEN ex.last "
            + " WHEN (cmarket.toCurrency == LOWER(?) AND cex.buy IS NOT (0 OR NULL)) THEN (ex.last * cex.buy) "
            + " WHEN (cmarketMajor.fromCurrency == LOWER(?) AND cex.sell IS NOT (0 OR NULL)) THEN (ex.last * (1/cex.sell)) ELSE 0 END "
            + " ) AS exchangeRate "
            + "FROM Market AS market "
            + " INNER JOIN ExchangeRate AS ex ON market.id == ex.marketId "
            + " LEFT JOIN CurrencyMarket AS cmarket ON market.toAssetId == cmarket.fromCurrency AND LOWER(?) == cmarket.toCurrency "
            + " LEFT JOIN CurrencyMarket AS cmarketMajor ON market.toAssetId == cmarketMajor.toCurrency AND LOWER(?) == cmarketMajor.fromCurrency "
            + " LEFT JOIN CurrencyExchangeRate AS cex ON cmarket.currencyId == cex.currencyMarketId OR cmarketMajor.currencyId == cex.currencyMarketId WHERE "
            + " market.toAssetId == LOWER(?) OR cmarket.toCurrency == LOWER(?) OR cmarketMajor.fromCurrency == LOWER(?) "
            + ") AS finalExchangeRate ON finalExchangeRate.finalFromAssetId == LOWER(asset.assetId) "
            + " WHERE balance.wallet_seed_hex == ? ";
    // Placeholder order matches getAllAssetBalanceList: the seed first, the currency in positions
    // 2 to 12, and the seed again last.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    int _argIndex = 1;
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    _argIndex = 2;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 3;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 4;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 5;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 6;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 7;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 8;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 9;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 10;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 11;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 12;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    _argIndex = 13;
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // The aggregate always produces a row, so the 0.0 branch below is reached only if the cursor
      // comes back empty.
      if(_cursor.moveToFirst()) {
        // Column 0 is the unnamed SUM expression, read by position because it has no alias.
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns priced holdings of a wallet restricted to a given list of asset ids.
  @Override
  public List<CompoAssetBalance> getAssetBalanceList(String seedhex, List<String> assetrefs,
          String curreuncyId) {
    // The SQL is built at runtime because the length of the IN list depends on assetrefs.size().
    // The fixed part mirrors the getAssetBalance query.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("asset.*");
    _stringBuilder.append(", balance.qty, finalExchangeRate.exchangeRate as exchangeRate, (finalExchangeRate.exchangeRate * balance.qty) as fiatValue ");
    _stringBuilder.append(" FROM Asset as asset LEFT JOIN Balance AS balance ON (asset.assetId == balance.name AND ");
    // Each "?" is appended as a separate piece. Their order in the text defines the bind positions
    // used below.
    _stringBuilder.append("?");
    _stringBuilder.append(" == balance.wallet_seed_hex) LEFT JOIN ( SELECT market.fromAssetId AS finalFromAssetId, ");
    _stringBuilder.append(" (CASE WHEN (market.toAssetId == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND ex.last IS NOT (0 OR NULL)) THEN market.toAssetId ");
    _stringBuilder.append(" WHEN (cmarket.toCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.buy IS NOT (0 OR NULL)) THEN cmarket.toCurrency ");
    _stringBuilder.append(" WHEN (cmarketMajor.fromCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.sell IS NOT (0 OR NULL)) THEN cmarketMajor.fromCurrency ELSE NULL END ");
    _stringBuilder.append(" ) AS finalFiatUnit, (CASE WHEN (market.toAssetId == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND ex.last IS NOT (0 OR NULL)) THEN ex.last ");
    _stringBuilder.append(" WHEN (cmarket.toCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.buy IS NOT (0 OR NULL)) THEN (ex.last * cex.buy) ");
    _stringBuilder.append(" WHEN (cmarketMajor.fromCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.sell IS NOT (0 OR NULL)) THEN (ex.last * (1/cex.sell)) ELSE 0 END ");
    _stringBuilder.append(" ) AS exchangeRate FROM Market AS market ");
    _stringBuilder.append(" INNER JOIN ExchangeRate AS ex ON market.id == ex.marketId ");
    _stringBuilder.append(" LEFT JOIN CurrencyMarket AS cmarket ON market.toAssetId == cmarket.fromCurrency AND LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") == cmarket.toCurrency ");
    _stringBuilder.append(" LEFT JOIN CurrencyMarket AS cmarketMajor ON market.toAssetId == cmarketMajor.toCurrency AND LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") == cmarketMajor.fromCurrency ");
    _stringBuilder.append(" LEFT JOIN CurrencyExchangeRate AS cex ON cmarket.currencyId == cex.currencyMarketId OR cmarketMajor.currencyId == cex.currencyMarketId WHERE ");
    _stringBuilder.append(" market.toAssetId == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") OR cmarket.toCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") OR cmarketMajor.fromCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ) AS finalExchangeRate ON finalExchangeRate.finalFromAssetId == LOWER(asset.assetId) ");
    // The outer filter keeps only rows joined to this wallet's Balance, then limits them to the
    // listed asset ids.
    _stringBuilder.append(" WHERE balance.wallet_seed_hex == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND asset.assetId IN (");
    // assetrefs must not be null, because size() is called on it before any query runs.
    final int _inputSize = assetrefs.size();
    // Writes n comma-separated placeholders. With an empty list the clause becomes IN (), which
    // SQLite accepts and which matches nothing, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Thirteen fixed placeholders plus one per asset id. For example, three ids give 16, with the
    // ids at positions 14, 15 and 16.
    final int _argCount = 13 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    _argIndex = 2;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 3;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 4;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 5;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 6;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 7;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 8;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 9;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 10;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 11;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 12;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 13;
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    _argIndex = 14;
    // Ids are bound in list order starting at position 14. A null entry binds NULL and matches no
    // asset, and a repeated id does not repeat rows because IN tests membership.
    for (String _item : assetrefs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfIconFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFileId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfCoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "coinType");
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRate");
      final int _cursorIndexOfFiatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fiatValue");
      // Rows are mapped exactly as in getAllAssetBalanceList.
      final List<CompoAssetBalance> _result = new ArrayList<CompoAssetBalance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompoAssetBalance _item_1;
        final Asset _tmpAsset;
        if (!(_cursor.isNull(_cursorIndexOfAssetId) && _cursor.isNull(_cursorIndexOfAssetName) && _cursor.isNull(_cursorIndexOfAssetType) && _cursor.isNull(_cursorIndexOfIconFileId) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfCoinType) && _cursor.isNull(_cursorIndexOfCurrencyId))) {
          _tmpAsset = new Asset();
          _tmpAsset.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
          _tmpAsset.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
          _tmpAsset.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
          _tmpAsset.setIconFileId(_cursor.getString(_cursorIndexOfIconFileId));
          _tmpAsset.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
          _tmpAsset.setCoinType(_cursor.getInt(_cursorIndexOfCoinType));
          _tmpAsset.setCurrencyId(_cursor.getString(_cursorIndexOfCurrencyId));
        }  else  {
          _tmpAsset = null;
        }
        _item_1 = new CompoAssetBalance();
        _item_1.setQty(_cursor.getDouble(_cursorIndexOfQty));
        _item_1.setExchangeRate(_cursor.getDouble(_cursorIndexOfExchangeRate));
        _item_1.setFiatValue(_cursor.getDouble(_cursorIndexOfFiatValue));
        _item_1.setAsset(_tmpAsset);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getAssetBalanceList, but keeps only holdings whose quantity is above min.
  @Override
  public List<CompoAssetBalance> getAssetBalanceListWithMin(String seedhex, List<String> assetrefs,
          String curreuncyId, double min) {
    // The query text is the same as in getAssetBalanceList up to the IN list, then ends with a
    // quantity bound.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("asset.*");
    _stringBuilder.append(", balance.qty, finalExchangeRate.exchangeRate as exchangeRate, (finalExchangeRate.exchangeRate * balance.qty) as fiatValue ");
    _stringBuilder.append(" FROM Asset as asset ");
    _stringBuilder.append("LEFT JOIN Balance AS balance ON (asset.assetId == balance.name AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" == balance.wallet_seed_hex) ");
    _stringBuilder.append("LEFT JOIN ( SELECT market.fromAssetId AS finalFromAssetId, ");
    _stringBuilder.append(" (CASE WHEN (market.toAssetId == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND ex.last IS NOT (0 OR NULL)) THEN market.toAssetId ");
    _stringBuilder.append(" WHEN (cmarket.toCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.buy IS NOT (0 OR NULL)) THEN cmarket.toCurrency ");
    _stringBuilder.append(" WHEN (cmarketMajor.fromCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.sell IS NOT (0 OR NULL)) THEN cmarketMajor.fromCurrency ELSE NULL END ");
    _stringBuilder.append(" ) AS finalFiatUnit, ");
    _stringBuilder.append("(CASE WHEN (market.toAssetId == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND ex.last IS NOT (0 OR NULL)) THEN ex.last ");
    _stringBuilder.append(" WHEN (cmarket.toCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.buy IS NOT (0 OR NULL)) THEN (ex.last * cex.buy) ");
    _stringBuilder.append(" WHEN (cmarketMajor.fromCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.sell IS NOT (0 OR NULL)) THEN (ex.last * (1/cex.sell)) ELSE 0 END ");
    _stringBuilder.append(" ) AS exchangeRate ");
    _stringBuilder.append("FROM Market AS market ");
    _stringBuilder.append(" INNER JOIN ExchangeRate AS ex ON market.id == ex.marketId ");
    _stringBuilder.append(" LEFT JOIN CurrencyMarket AS cmarket ON market.toAssetId == cmarket.fromCurrency AND LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") == cmarket.toCurrency ");
    _stringBuilder.append(" LEFT JOIN CurrencyMarket AS cmarketMajor ON market.toAssetId == cmarketMajor.toCurrency AND LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") == cmarketMajor.fromCurrency ");
    _stringBuilder.append(" LEFT JOIN CurrencyExchangeRate AS cex ON cmarket.currencyId == cex.currencyMarketId OR cmarketMajor.currencyId == cex.currencyMarketId WHERE ");
    _stringBuilder.append(" market.toAssetId == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") OR cmarket.toCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") OR cmarketMajor.fromCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ) AS finalExchangeRate ON finalExchangeRate.finalFromAssetId == LOWER(asset.assetId) ");
    _stringBuilder.append(" WHERE balance.wallet_seed_hex == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND asset.assetId IN (");
    final int _inputSize = assetrefs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The comparison is strict. With min 0, a qty of 0.5 is kept while 0 and negative quantities
    // are dropped, and a NULL qty never passes.
    _stringBuilder.append(") AND balance.qty > (");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Thirteen fixed slots, n asset ids and one slot for min. For example, two ids give 16, with
    // the ids at 14 and 15 and min at 16.
    final int _argCount = 14 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    _argIndex = 2;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 3;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 4;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 5;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 6;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 7;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 8;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 9;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 10;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 11;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 12;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 13;
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    _argIndex = 14;
    // Asset ids fill positions 14 through 13 + n.
    for (String _item : assetrefs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // min's slot is computed from the list size rather than taken from the loop counter. Both
    // equal 14 + n, because the loop advanced once per id.
    _argIndex = 14 + _inputSize;
    // min is bound as a double and compared numerically with balance.qty.
    _statement.bindDouble(_argIndex, min);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfIconFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFileId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfCoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "coinType");
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRate");
      final int _cursorIndexOfFiatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fiatValue");
      // Same row mapping as the other priced list queries.
      final List<CompoAssetBalance> _result = new ArrayList<CompoAssetBalance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompoAssetBalance _item_1;
        final Asset _tmpAsset;
        if (!(_cursor.isNull(_cursorIndexOfAssetId) && _cursor.isNull(_cursorIndexOfAssetName) && _cursor.isNull(_cursorIndexOfAssetType) && _cursor.isNull(_cursorIndexOfIconFileId) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfCoinType) && _cursor.isNull(_cursorIndexOfCurrencyId))) {
          _tmpAsset = new Asset();
          _tmpAsset.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
          _tmpAsset.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
          _tmpAsset.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
          _tmpAsset.setIconFileId(_cursor.getString(_cursorIndexOfIconFileId));
          _tmpAsset.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
          _tmpAsset.setCoinType(_cursor.getInt(_cursorIndexOfCoinType));
          _tmpAsset.setCurrencyId(_cursor.getString(_cursorIndexOfCurrencyId));
        }  else  {
          _tmpAsset = null;
        }
        _item_1 = new CompoAssetBalance();
        _item_1.setQty(_cursor.getDouble(_cursorIndexOfQty));
        _item_1.setExchangeRate(_cursor.getDouble(_cursorIndexOfExchangeRate));
        _item_1.setFiatValue(_cursor.getDouble(_cursorIndexOfFiatValue));
        _item_1.setAsset(_tmpAsset);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Prices holdings by side: isbuy selects the ExchangeRate buy or sell column in place of last,
  // with the same id filter and quantity bound as getAssetBalanceListWithMin.
  @Override
  public List<CompoAssetBalance> getAssetBalanceListWithMinForExeExchange(String seedhex,
          List<String> assetrefs, boolean isbuy, String curreuncyId, double min) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("asset.*");
    _stringBuilder.append(", balance.qty, finalExchangeRate.exchangeRate as exchangeRate, (finalExchangeRate.exchangeRate * balance.qty) as fiatValue");
    _stringBuilder.append(" FROM Asset as asset LEFT JOIN Balance AS balance ON (asset.assetId == balance.name AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" == balance.wallet_seed_hex) LEFT JOIN ( SELECT market.fromAssetId AS finalFromAssetId, ");
    // CASE WHEN (?) tests the bound 1 or 0, so one query text serves both sides.
    _stringBuilder.append(" ( CASE WHEN (");
    _stringBuilder.append("?");
    _stringBuilder.append(") THEN (CASE WHEN (market.toAssetId == LOWER(");
    _stringBuilder.append("?");
    // In the buy branch a direct market counts only when ex.buy is set. In the sell branch the
    // same test uses ex.sell.
    _stringBuilder.append(") AND ex.buy IS NOT (0 OR NULL)) THEN market.toAssetId ");
    _stringBuilder.append(" WHEN (cmarket.toCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.buy IS NOT (0 OR NULL)) THEN cmarket.toCurrency ");
    _stringBuilder.append(" WHEN (cmarketMajor.fromCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.sell IS NOT (0 OR NULL)) THEN cmarketMajor.fromCurrency ELSE NULL END) ELSE (CASE WHEN (market.toAssetId == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND ex.sell IS NOT (0 OR NULL)) THEN market.toAssetId ");
    _stringBuilder.append(" WHEN (cmarket.toCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.buy IS NOT (0 OR NULL)) THEN cmarket.toCurrency ");
    _stringBuilder.append(" WHEN (cmarketMajor.fromCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.sell IS NOT (0 OR NULL)) THEN cmarketMajor.fromCurrency ELSE NULL END)END ");
    _stringBuilder.append(") AS finalFiatUnit, ");
    // The rate uses the same three-step fallback as the other queries, but starts from ex.buy or
    // ex.sell. For example, buying directly at ex.buy 100 gives rate 100, and a qty of 3 then
    // gives fiatValue 300. Selling via a currency market with ex.sell 98 and cex.buy 0.5 gives 49.
    _stringBuilder.append("( CASE WHEN (");
    _stringBuilder.append("?");
    _stringBuilder.append(") THEN (CASE WHEN (market.toAssetId == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND ex.buy IS NOT (0 OR NULL)) THEN ex.buy ");
    _stringBuilder.append(" WHEN (cmarket.toCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.buy IS NOT (0 OR NULL)) THEN (ex.buy * cex.buy) ");
    _stringBuilder.append(" WHEN (cmarketMajor.fromCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.sell IS NOT (0 OR NULL)) THEN (ex.buy * (1/cex.sell)) ELSE 0 END ) ELSE (CASE WHEN (market.toAssetId == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND ex.sell IS NOT (0 OR NULL)) THEN ex.sell ");
    _stringBuilder.append(" WHEN (cmarket.toCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.buy IS NOT (0 OR NULL)) THEN (ex.sell * cex.buy) ");
    _stringBuilder.append(" WHEN (cmarketMajor.fromCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cex.sell IS NOT (0 OR NULL)) THEN (ex.sell * (1/cex.sell)) ELSE 0 END  ) END ");
    _stringBuilder.append(") AS exchangeRate ");
    _stringBuilder.append("FROM Market AS market ");
    _stringBuilder.append(" INNER JOIN ExchangeRate AS ex ON market.id == ex.marketId ");
    _stringBuilder.append(" LEFT JOIN CurrencyMarket AS cmarket ON market.toAssetId == cmarket.fromCurrency AND LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") == cmarket.toCurrency ");
    _stringBuilder.append(" LEFT JOIN CurrencyMarket AS cmarketMajor ON market.toAssetId == cmarketMajor.toCurrency AND LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") == cmarketMajor.fromCurrency ");
    _stringBuilder.append(" LEFT JOIN CurrencyExchangeRate AS cex ON cmarket.currencyId == cex.currencyMarketId OR cmarketMajor.currencyId == cex.currencyMarketId WHERE ");
    _stringBuilder.append(" market.toAssetId == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") OR cmarket.toCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") OR cmarketMajor.fromCurrency == LOWER(");
    _stringBuilder.append("?");
    _stringBuilder.append(") ) AS finalExchangeRate ON finalExchangeRate.finalFromAssetId == LOWER(asset.assetId) ");
    _stringBuilder.append(" WHERE balance.wallet_seed_hex == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND asset.assetId IN (");
    final int _inputSize = assetrefs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND balance.qty > (");
    _stringBuilder.append("?");
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Twenty-one fixed slots, n asset ids and one for min, giving 22 + n. For example, two ids
    // give 24, with the ids at 22 and 23 and min at 24.
    final int _argCount = 22 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Positions are: 1, seedhex; 2, isbuy; 3 to 8, the currency for the two finalFiatUnit
    // branches; 9, isbuy; 10 to 15, the currency for the two rate branches; 16 and 17, the
    // currency in the CurrencyMarket joins; 18 to 20, the currency in the subquery WHERE; 21,
    // seedhex; then the ids and finally min.
    int _argIndex = 1;
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    _argIndex = 2;
    // The boolean is bound as the integer 1 or 0, which the SQL CASE reads as true or false.
    _statement.bindLong(_argIndex, isbuy ? 1l : 0l);
    _argIndex = 3;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 4;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 5;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 6;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 7;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 8;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 9;
    // The same flag goes in again for the rate CASE. Both slots must carry the same value, or the
    // unit and the rate would be taken from different sides.
    _statement.bindLong(_argIndex, isbuy ? 1l : 0l);
    _argIndex = 10;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 11;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 12;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 13;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 14;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 15;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 16;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 17;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 18;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 19;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 20;
    if (curreuncyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, curreuncyId);
    }
    _argIndex = 21;
    // Position 21 repeats the seed for the outer filter on balance.wallet_seed_hex.
    if (seedhex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seedhex);
    }
    _argIndex = 22;
    // Asset ids fill positions 22 through 21 + n, in list order.
    for (String _item : assetrefs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 22 + _inputSize;
    // min is bound last and compared strictly against balance.qty.
    _statement.bindDouble(_argIndex, min);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfIconFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFileId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfCoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "coinType");
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfExchangeRate = CursorUtil.getColumnIndexOrThrow(_cursor, "exchangeRate");
      final int _cursorIndexOfFiatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "fiatValue");
      // Presized from the row count. The list is empty, not null, when no holding passes the
      // filters.
      final List<CompoAssetBalance> _result = new ArrayList<CompoAssetBalance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompoAssetBalance _item_1;
        final Asset _tmpAsset;
        // The nested Asset is built unless all seven asset columns are NULL, as in the other
        // priced reads.
        if (!(_cursor.isNull(_cursorIndexOfAssetId) && _cursor.isNull(_cursorIndexOfAssetName) && _cursor.isNull(_cursorIndexOfAssetType) && _cursor.isNull(_cursorIndexOfIconFileId) && _cursor.isNull(_cursorIndexOfIconUrl) && _cursor.isNull(_cursorIndexOfCoinType) && _cursor.isNull(_cursorIndexOfCurrencyId))) {
          _tmpAsset = new Asset();
          _tmpAsset.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
          _tmpAsset.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
          _tmpAsset.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
          _tmpAsset.setIconFileId(_cursor.getString(_cursorIndexOfIconFileId));
          _tmpAsset.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
          _tmpAsset.setCoinType(_cursor.getInt(_cursorIndexOfCoinType));
          _tmpAsset.setCurrencyId(_cursor.getString(_cursorIndexOfCurrencyId));
        }  else  {
          _tmpAsset = null;
        }
        // exchangeRate and fiatValue here reflect the chosen buy or sell side rather than the last
        // price.
        _item_1 = new CompoAssetBalance();
        _item_1.setQty(_cursor.getDouble(_cursorIndexOfQty));
        _item_1.setExchangeRate(_cursor.getDouble(_cursorIndexOfExchangeRate));
        _item_1.setFiatValue(_cursor.getDouble(_cursorIndexOfFiatValue));
        _item_1.setAsset(_tmpAsset);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
