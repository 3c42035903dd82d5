/*
 * Defines a Room database of six tables (Market, Asset, Balance, ExchangeRate, CurrencyMarket,
 * CurrencyExchangeRate) and hands out six DAO objects that work on it. createOpenHelper builds a
 * schema delegate for version 3 that creates, drops, opens and validates the tables, then passes
 * it to the configured SQLite helper factory. Each open turns foreign keys on and binds the
 * invalidation tracker from createInvalidationTracker to the connection, so writes to the listed
 * tables can reach observers. clearAllTables empties every table in one transaction, with
 * foreign-key checks either deferred or switched off. Each DAO accessor builds its implementation
 * on first use and caches it in a volatile field shared across threads.
 */
package com.rentavel.hunterwallet.room;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.rentavel.hunterwallet.room.dao.AssetDao;
import com.rentavel.hunterwallet.room.dao.AssetDao_Impl;
import com.rentavel.hunterwallet.room.dao.BalanceDao;
import com.rentavel.hunterwallet.room.dao.BalanceDao_Impl;
import com.rentavel.hunterwallet.room.dao.CurrencyExchangeRateDao;
import com.rentavel.hunterwallet.room.dao.CurrencyExchangeRateDao_Impl;
import com.rentavel.hunterwallet.room.dao.CurrencyMarketDao;
import com.rentavel.hunterwallet.room.dao.CurrencyMarketDao_Impl;
import com.rentavel.hunterwallet.room.dao.ExchangeRateDao;
import com.rentavel.hunterwallet.room.dao.ExchangeRateDao_Impl;
import com.rentavel.hunterwallet.room.dao.MarketDao;
import com.rentavel.hunterwallet.room.dao.MarketDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HunterWalletDatabase_Impl extends HunterWalletDatabase {
  // Cached DAO instance, null until assetDao first runs. Being volatile lets the unlocked read in
  // the accessor see an object fully built inside the synchronized block; the five fields below
  // follow the same rule for their accessors.
  private volatile AssetDao _assetDao;

  private volatile BalanceDao _balanceDao;

  private volatile ExchangeRateDao _exchangeRateDao;

  private volatile MarketDao _marketDao;

  private volatile CurrencyMarketDao _currencyMarketDao;

  private volatile CurrencyExchangeRateDao _currencyExchangeRateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 3. The first hash string passed after the delegate is
    // the same value that createAllTables writes into room_master_table, so the two must be
    // changed together whenever the schema changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Market declares no foreign keys, so fromAssetId and toAssetId are nullable text that the
        // database never checks against Asset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Market` (`id` TEXT NOT NULL, `name` TEXT, `fromAssetId` TEXT, `toAssetId` TEXT, `isFromExchangeMarket` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Asset` (`assetId` TEXT NOT NULL, `assetName` TEXT, `assetType` TEXT, `iconFileId` TEXT, `iconUrl` TEXT, `coinType` INTEGER NOT NULL, `currencyId` TEXT, PRIMARY KEY(`assetId`))");
        // AUTOINCREMENT keeps balanceId from reusing ids of deleted rows. Once foreign keys are
        // on, name must equal an existing Asset.assetId. assetref is nullable and unconstrained.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Balance` (`balanceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `wallet_seed_hex` TEXT NOT NULL, `assetref` TEXT, `qty` REAL NOT NULL, FOREIGN KEY(`name`) REFERENCES `Asset`(`assetId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unique over the pair, so two Balance rows may share a name or a wallet_seed_hex value
        // but not both; a duplicate pair makes the insert fail unless the statement names a
        // conflict strategy.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Balance_name_wallet_seed_hex` ON `Balance` (`name`, `wallet_seed_hex`)");
        // With marketId as the primary key there is at most one ExchangeRate row per market, and
        // that market id must already exist in Market.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExchangeRate` (`marketId` TEXT NOT NULL, `at` INTEGER NOT NULL, `buy` REAL NOT NULL, `sell` REAL NOT NULL, `low` REAL NOT NULL, `high` REAL NOT NULL, `last` REAL NOT NULL, `vol` REAL NOT NULL, PRIMARY KEY(`marketId`), FOREIGN KEY(`marketId`) REFERENCES `Market`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrencyMarket` (`currencyId` TEXT NOT NULL, `fromCurrency` TEXT, `toCurrency` TEXT, PRIMARY KEY(`currencyId`))");
        // Keyed by currencyMarketId, so each CurrencyMarket row has at most one buy/sell pair, and
        // the key must exist in CurrencyMarket.currencyId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrencyExchangeRate` (`currencyMarketId` TEXT NOT NULL, `buy` REAL NOT NULL, `sell` REAL NOT NULL, PRIMARY KEY(`currencyMarketId`), FOREIGN KEY(`currencyMarketId`) REFERENCES `CurrencyMarket`(`currencyId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row holding the identity hash, even
        // if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '389d945e91d2959e08bc8a1c6b7d265b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The callbacks below are told about the destructive migration only after all six tables
        // are gone.
        _db.execSQL("DROP TABLE IF EXISTS `Market`");
        _db.execSQL("DROP TABLE IF EXISTS `Asset`");
        _db.execSQL("DROP TABLE IF EXISTS `Balance`");
        _db.execSQL("DROP TABLE IF EXISTS `ExchangeRate`");
        _db.execSQL("DROP TABLE IF EXISTS `CurrencyMarket`");
        _db.execSQL("DROP TABLE IF EXISTS `CurrencyExchangeRate`");
        // mCallbacks is null when no callbacks were registered, so each loop in this delegate
        // checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is set up and before callbacks run, so both see
        // the open connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, removing the sync triggers that Room keeps for full-text
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes name, type, not-null, primary-key position, default value and
        // origin. For example, "id" is TEXT, NOT NULL and position 1 (first key column); 0 means
        // the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsMarket = new HashMap<String, TableInfo.Column>(5);
        _columnsMarket.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMarket.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMarket.put("fromAssetId", new TableInfo.Column("fromAssetId", "TEXT", false, 0, null, 1));
        _columnsMarket.put("toAssetId", new TableInfo.Column("toAssetId", "TEXT", false, 0, null, 1));
        _columnsMarket.put("isFromExchangeMarket", new TableInfo.Column("isFromExchangeMarket", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarket = new TableInfo("Market", _columnsMarket, _foreignKeysMarket, _indicesMarket);
        // TableInfo.read reads the real table definition from the open database; equals compares
        // columns, foreign keys and indices with the expected description.
        final TableInfo _existingMarket = TableInfo.read(_db, "Market");
        if (!_infoMarket.equals(_existingMarket)) {
          // The check stops at the first table that differs, in the order Market, Asset, Balance,
          // ExchangeRate, CurrencyMarket, CurrencyExchangeRate, so only that table is reported.
          return new RoomOpenHelper.ValidationResult(false, "Market(com.rentavel.hunterwallet.room.entity.Market).\n"
                  + " Expected:\n" + _infoMarket + "\n"
                  + " Found:\n" + _existingMarket);
        }
        final HashMap<String, TableInfo.Column> _columnsAsset = new HashMap<String, TableInfo.Column>(7);
        _columnsAsset.put("assetId", new TableInfo.Column("assetId", "TEXT", true, 1, null, 1));
        _columnsAsset.put("assetName", new TableInfo.Column("assetName", "TEXT", false, 0, null, 1));
        _columnsAsset.put("assetType", new TableInfo.Column("assetType", "TEXT", false, 0, null, 1));
        _columnsAsset.put("iconFileId", new TableInfo.Column("iconFileId", "TEXT", false, 0, null, 1));
        _columnsAsset.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
        _columnsAsset.put("coinType", new TableInfo.Column("coinType", "INTEGER", true, 0, null, 1));
        _columnsAsset.put("currencyId", new TableInfo.Column("currencyId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAsset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAsset = new TableInfo("Asset", _columnsAsset, _foreignKeysAsset, _indicesAsset);
        final TableInfo _existingAsset = TableInfo.read(_db, "Asset");
        if (!_infoAsset.equals(_existingAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "Asset(com.rentavel.hunterwallet.room.entity.Asset).\n"
                  + " Expected:\n" + _infoAsset + "\n"
                  + " Found:\n" + _existingAsset);
        }
        final HashMap<String, TableInfo.Column> _columnsBalance = new HashMap<String, TableInfo.Column>(5);
        _columnsBalance.put("balanceId", new TableInfo.Column("balanceId", "INTEGER", true, 1, null, 1));
        _columnsBalance.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBalance.put("wallet_seed_hex", new TableInfo.Column("wallet_seed_hex", "TEXT", true, 0, null, 1));
        _columnsBalance.put("assetref", new TableInfo.Column("assetref", "TEXT", false, 0, null, 1));
        _columnsBalance.put("qty", new TableInfo.Column("qty", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBalance = new HashSet<TableInfo.ForeignKey>(1);
        // Must mirror the REFERENCES clause in the CREATE statement, Balance.name to Asset.assetId
        // with NO ACTION on update and delete, or validation fails.
        _foreignKeysBalance.add(new TableInfo.ForeignKey("Asset", "NO ACTION", "NO ACTION", Arrays.asList("name"), Arrays.asList("assetId")));
        final HashSet<TableInfo.Index> _indicesBalance = new HashSet<TableInfo.Index>(1);
        // The true flag marks the index as unique; the name and column order must match the CREATE
        // UNIQUE INDEX statement exactly.
        _indicesBalance.add(new TableInfo.Index("index_Balance_name_wallet_seed_hex", true, Arrays.asList("name", "wallet_seed_hex")));
        final TableInfo _infoBalance = new TableInfo("Balance", _columnsBalance, _foreignKeysBalance, _indicesBalance);
        final TableInfo _existingBalance = TableInfo.read(_db, "Balance");
        if (!_infoBalance.equals(_existingBalance)) {
          return new RoomOpenHelper.ValidationResult(false, "Balance(com.rentavel.hunterwallet.room.entity.Balance).\n"
                  + " Expected:\n" + _infoBalance + "\n"
                  + " Found:\n" + _existingBalance);
        }
        final HashMap<String, TableInfo.Column> _columnsExchangeRate = new HashMap<String, TableInfo.Column>(8);
        _columnsExchangeRate.put("marketId", new TableInfo.Column("marketId", "TEXT", true, 1, null, 1));
        _columnsExchangeRate.put("at", new TableInfo.Column("at", "INTEGER", true, 0, null, 1));
        _columnsExchangeRate.put("buy", new TableInfo.Column("buy", "REAL", true, 0, null, 1));
        _columnsExchangeRate.put("sell", new TableInfo.Column("sell", "REAL", true, 0, null, 1));
        _columnsExchangeRate.put("low", new TableInfo.Column("low", "REAL", true, 0, null, 1));
        _columnsExchangeRate.put("high", new TableInfo.Column("high", "REAL", true, 0, null, 1));
        _columnsExchangeRate.put("last", new TableInfo.Column("last", "REAL", true, 0, null, 1));
        _columnsExchangeRate.put("vol", new TableInfo.Column("vol", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExchangeRate = new HashSet<TableInfo.ForeignKey>(1);
        // ExchangeRate.marketId references Market.id, matching the CREATE statement.
        _foreignKeysExchangeRate.add(new TableInfo.ForeignKey("Market", "NO ACTION", "NO ACTION", Arrays.asList("marketId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesExchangeRate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExchangeRate = new TableInfo("ExchangeRate", _columnsExchangeRate, _foreignKeysExchangeRate, _indicesExchangeRate);
        final TableInfo _existingExchangeRate = TableInfo.read(_db, "ExchangeRate");
        if (!_infoExchangeRate.equals(_existingExchangeRate)) {
          return new RoomOpenHelper.ValidationResult(false, "ExchangeRate(com.rentavel.hunterwallet.room.entity.ExchangeRate).\n"
                  + " Expected:\n" + _infoExchangeRate + "\n"
                  + " Found:\n" + _existingExchangeRate);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrencyMarket = new HashMap<String, TableInfo.Column>(3);
        _columnsCurrencyMarket.put("currencyId", new TableInfo.Column("currencyId", "TEXT", true, 1, null, 1));
        _columnsCurrencyMarket.put("fromCurrency", new TableInfo.Column("fromCurrency", "TEXT", false, 0, null, 1));
        _columnsCurrencyMarket.put("toCurrency", new TableInfo.Column("toCurrency", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyMarket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencyMarket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencyMarket = new TableInfo("CurrencyMarket", _columnsCurrencyMarket, _foreignKeysCurrencyMarket, _indicesCurrencyMarket);
        final TableInfo _existingCurrencyMarket = TableInfo.read(_db, "CurrencyMarket");
        if (!_infoCurrencyMarket.equals(_existingCurrencyMarket)) {
          return new RoomOpenHelper.ValidationResult(false, "CurrencyMarket(com.rentavel.hunterwallet.room.entity.CurrencyMarket).\n"
                  + " Expected:\n" + _infoCurrencyMarket + "\n"
                  + " Found:\n" + _existingCurrencyMarket);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrencyExchangeRate = new HashMap<String, TableInfo.Column>(3);
        _columnsCurrencyExchangeRate.put("currencyMarketId", new TableInfo.Column("currencyMarketId", "TEXT", true, 1, null, 1));
        _columnsCurrencyExchangeRate.put("buy", new TableInfo.Column("buy", "REAL", true, 0, null, 1));
        _columnsCurrencyExchangeRate.put("sell", new TableInfo.Column("sell", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyExchangeRate = new HashSet<TableInfo.ForeignKey>(1);
        // CurrencyExchangeRate.currencyMarketId references CurrencyMarket.currencyId.
        _foreignKeysCurrencyExchangeRate.add(new TableInfo.ForeignKey("CurrencyMarket", "NO ACTION", "NO ACTION", Arrays.asList("currencyMarketId"), Arrays.asList("currencyId")));
        final HashSet<TableInfo.Index> _indicesCurrencyExchangeRate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencyExchangeRate = new TableInfo("CurrencyExchangeRate", _columnsCurrencyExchangeRate, _foreignKeysCurrencyExchangeRate, _indicesCurrencyExchangeRate);
        final TableInfo _existingCurrencyExchangeRate = TableInfo.read(_db, "CurrencyExchangeRate");
        if (!_infoCurrencyExchangeRate.equals(_existingCurrencyExchangeRate)) {
          return new RoomOpenHelper.ValidationResult(false, "CurrencyExchangeRate(com.rentavel.hunterwallet.room.entity.CurrencyExchangeRate).\n"
                  + " Expected:\n" + _infoCurrencyExchangeRate + "\n"
                  + " Found:\n" + _existingCurrencyExchangeRate);
        }
        // Reached only when all six tables match, so the open goes ahead with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to happen after migrations, so this stays empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "389d945e91d2959e08bc8a1c6b7d265b", "61aa607b867f5a6b31ff735d93752c90");
    // The database file name comes from the configuration; SQLiteOpenHelper treats a null name as
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables or views, so both maps are empty and only the six named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Market","Asset","Balance","ExchangeRate","CurrencyMarket","CurrencyExchangeRate");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is only relied on from Lollipop up. Older versions switch foreign keys
    // off instead, and that must happen before beginTransaction because SQLite ignores
    // foreign_keys changes inside a transaction.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring postpones foreign-key checks to commit. The delete order, which removes Market
        // before ExchangeRate, therefore does not fail, since every table is empty when the checks
        // run.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `Market`");
      _db.execSQL("DELETE FROM `Balance`");
      _db.execSQL("DELETE FROM `Asset`");
      _db.execSQL("DELETE FROM `ExchangeRate`");
      _db.execSQL("DELETE FROM `CurrencyExchangeRate`");
      _db.execSQL("DELETE FROM `CurrencyMarket`");
      // Marks the transaction to commit. If any delete throws, this is skipped and endTransaction
      // in the finally block rolls all deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older platforms even when the deletes failed, since the
        // connection is shared afterwards.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint writes any write-ahead log pages back into the main file before VACUUM;
      // the result cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AssetDao assetDao() {
    // Double-checked locking. The common path returns the cached DAO without locking; only the
    // first callers synchronize, and the second null check stops two threads from each building an
    // instance.
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }

  @Override
  public BalanceDao balanceDao() {
    // Same lazy, single-instance pattern as assetDao, keyed on _balanceDao.
    if (_balanceDao != null) {
      return _balanceDao;
    } else {
      synchronized(this) {
        if(_balanceDao == null) {
          _balanceDao = new BalanceDao_Impl(this);
        }
        return _balanceDao;
      }
    }
  }

  @Override
  public ExchangeRateDao exchangeRateDao() {
    // Same lazy, single-instance pattern, keyed on _exchangeRateDao.
    if (_exchangeRateDao != null) {
      return _exchangeRateDao;
    } else {
      synchronized(this) {
        if(_exchangeRateDao == null) {
          _exchangeRateDao = new ExchangeRateDao_Impl(this);
        }
        return _exchangeRateDao;
      }
    }
  }

  @Override
  public MarketDao marketDao() {
    // Same lazy, single-instance pattern, keyed on _marketDao.
    if (_marketDao != null) {
      return _marketDao;
    } else {
      synchronized(this) {
        if(_marketDao == null) {
          _marketDao = new MarketDao_Impl(this);
        }
        return _marketDao;
      }
    }
  }

  @Override
  public CurrencyMarketDao currencyMarketDao() {
    // Same lazy, single-instance pattern, keyed on _currencyMarketDao.
    if (_currencyMarketDao != null) {
      return _currencyMarketDao;
    } else {
      synchronized(this) {
        if(_currencyMarketDao == null) {
          _currencyMarketDao = new CurrencyMarketDao_Impl(this);
        }
        return _currencyMarketDao;
      }
    }
  }

  @Override
  public CurrencyExchangeRateDao currencyExchangeRateDao() {
    // Same lazy, single-instance pattern, keyed on _currencyExchangeRateDao.
    if (_currencyExchangeRateDao != null) {
      return _currencyExchangeRateDao;
    } else {
      synchronized(this) {
        if(_currencyExchangeRateDao == null) {
          _currencyExchangeRateDao = new CurrencyExchangeRateDao_Impl(this);
        }
        return _currencyExchangeRateDao;
      }
    }
  }
}
