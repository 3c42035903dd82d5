/*
 * Reads and writes rows of the ExchangeRate table through a RoomDatabase, and computes a single
 * conversion rate from an asset id or fiat id to a fiat id. The constructor builds one statement
 * holder each for insert, delete, update and delete-all, all bound to the shared database. Each
 * write method wraps its statement in its own begin, commit and end transaction. Each read method
 * acquires a pooled query, binds its arguments, reads the cursor and then releases both in a
 * finally block. The rate queries join Market, ExchangeRate, CurrencyMarket and
 * CurrencyExchangeRate and read a value from the first row, or return null when no row matches.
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

import com.rentavel.hunterwallet.room.entity.ExchangeRate;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method runs its SQL on the calling thread, so the caller decides which thread does the
 * blocking database work.
 */
public final class ExchangeRateDao_Impl implements ExchangeRateDao {
  /**
   * The one database that every adapter, shared statement and query in this class runs against;
   * all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExchangeRate> __insertionAdapterOfExchangeRate;

  private final EntityDeletionOrUpdateAdapter<ExchangeRate> __deletionAdapterOfExchangeRate;

  private final EntityDeletionOrUpdateAdapter<ExchangeRate> __updateAdapterOfExchangeRate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ExchangeRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once here and reused by every insert call, so its SQL is compiled once instead of on
    // each call.
    this.__insertionAdapterOfExchangeRate = new EntityInsertionAdapter<ExchangeRate>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is removed and the new row is
        // written, so inserting a rate for an existing key overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `ExchangeRate` (`marketId`,`at`,`buy`,`sell`,`low`,`high`,`last`,`vol`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExchangeRate value) {
        // A null marketId is bound as SQL NULL. Placeholders are 1-based and follow the column
        // order of the INSERT above, so marketId is slot 1 and vol is slot 8.
        if (value.getMarketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMarketId());
        }
        stmt.bindLong(2, value.getAt());
        stmt.bindDouble(3, value.getBuy());
        stmt.bindDouble(4, value.getSell());
        stmt.bindDouble(5, value.getLow());
        stmt.bindDouble(6, value.getHigh());
        stmt.bindDouble(7, value.getLast());
        stmt.bindDouble(8, value.getVol());
      }
    };
    this.__deletionAdapterOfExchangeRate = new EntityDeletionOrUpdateAdapter<ExchangeRate>(__db) {
      @Override
      public String createQuery() {
        // The row is matched only by marketId and the entity's other fields are ignored. A null id
        // binds NULL, and = NULL is never true, so it deletes nothing.
        return "DELETE FROM `ExchangeRate` WHERE `marketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExchangeRate value) {
        if (value.getMarketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMarketId());
        }
      }
    };
    this.__updateAdapterOfExchangeRate = new EntityDeletionOrUpdateAdapter<ExchangeRate>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement. marketId appears both in SET
        // and in the WHERE clause, so it is bound twice, at slots 1 and 9.
        return "UPDATE OR ABORT `ExchangeRate` SET `marketId` = ?,`at` = ?,`buy` = ?,`sell` = ?,`low` = ?,`high` = ?,`last` = ?,`vol` = ? WHERE `marketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExchangeRate value) {
        if (value.getMarketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMarketId());
        }
        stmt.bindLong(2, value.getAt());
        stmt.bindDouble(3, value.getBuy());
        stmt.bindDouble(4, value.getSell());
        stmt.bindDouble(5, value.getLow());
        stmt.bindDouble(6, value.getHigh());
        stmt.bindDouble(7, value.getLast());
        stmt.bindDouble(8, value.getVol());
        // Binds the key again for the WHERE clause. Both bindings come from the same getter, so an
        // update can never change a row's marketId.
        if (value.getMarketId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMarketId());
        }
      }
    };
    // Holds a compiled statement for deleteAll that is acquired and released around each call
    // instead of being compiled anew.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExchangeRate";
        return _query;
      }
    };
  }

  @Override
  public void insert(ExchangeRate exchangeRate) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before this method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls the write back.
      __insertionAdapterOfExchangeRate.insert(exchangeRate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ExchangeRate exchangeRate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity's marketId; finding no matching row is not an
      // error.
      __deletionAdapterOfExchangeRate.handle(exchangeRate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ExchangeRate exchangeRate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Changes only the row whose marketId equals the entity's; when no such row exists, nothing
      // is written and no row is inserted.
      __updateAdapterOfExchangeRate.handle(exchangeRate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it goes back to the holder even when the delete throws.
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

  @Override
  public ExchangeRate getExchangeRate(String marketId) {
    final String _sql = "SELECT * FROM ExchangeRate WHERE marketId == ?";
    // A pooled query with one argument slot; the release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null yields marketId == NULL, which is never true, so a null id always returns null.
    if (marketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, marketId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws instead of filling the wrong field.
      final int _cursorIndexOfMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketId");
      final int _cursorIndexOfAt = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
      final int _cursorIndexOfBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "buy");
      final int _cursorIndexOfSell = CursorUtil.getColumnIndexOrThrow(_cursor, "sell");
      final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "low");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
      final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
      final int _cursorIndexOfVol = CursorUtil.getColumnIndexOrThrow(_cursor, "vol");
      final ExchangeRate _result;
      // Only the first row is read; an empty result gives null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new ExchangeRate();
        _result.setMarketId(_cursor.getString(_cursorIndexOfMarketId));
        _result.setAt(_cursor.getLong(_cursorIndexOfAt));
        _result.setBuy(_cursor.getDouble(_cursorIndexOfBuy));
        _result.setSell(_cursor.getDouble(_cursorIndexOfSell));
        _result.setLow(_cursor.getDouble(_cursorIndexOfLow));
        _result.setHigh(_cursor.getDouble(_cursorIndexOfHigh));
        _result.setLast(_cursor.getDouble(_cursorIndexOfLast));
        _result.setVol(_cursor.getDouble(_cursorIndexOfVol));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Double getFinalExchangeRate(String assetId, String fiatId) {
    // Prices assetId in fiatId by one of three routes. A market straight to the fiat gives
    // ex.last. A market to an intermediate currency, plus a CurrencyMarket from that currency to
    // the fiat, gives ex.last * cex.buy. A CurrencyMarket from the fiat to that currency gives
    // ex.last / cex.sell. For example, with ex.last 2.0, a cex.buy of 3.0 yields 6.0 and a
    // cex.sell of 4.0 yields 0.5. When no route applies, the value is 0, not null.
    final String _sql = "SELECT (CASE WHEN (market.toAssetId == LOWER(?) AND ex.last IS NOT (0 OR NULL)) THEN ex.last  WHEN (cmarket.toCurrency == LOWER(?) AND cex.buy IS NOT (0 OR NULL)) THEN (ex.last * cex.buy)  WHEN (cmarketMajor.fromCurrency == LOWER(?) AND cex.sell IS NOT (0 OR NULL)) THEN (ex.last * (1/cex.sell)) ELSE 0 END  ) AS exchangeRate FROM Market AS market  INNER JOIN ExchangeRate AS ex ON market.id == ex.marketId  LEFT JOIN CurrencyMarket AS cmarket ON market.toAssetId == cmarket.fromCurrency AND LOWER(?) == cmarket.toCurrency  LEFT JOIN CurrencyMarket AS cmarketMajor ON market.toAssetId == cmarketMajor.toCurrency AND LOWER(?) == cmarketMajor.fromCurrency  LEFT JOIN CurrencyExchangeRate AS cex ON cmarket.currencyId == cex.currencyMarketId OR cmarketMajor.currencyId == cex.currencyMarketId WHERE  market.fromAssetId = LOWER(?) AND (market.toAssetId == LOWER(?) OR cmarket.toCurrency == LOWER(?) OR cmarketMajor.fromCurrency == LOWER(?))";
    // Nine slots. The fiat id fills every slot except the sixth, which takes the asset id for
    // market.fromAssetId, so this order must track the ? positions in the SQL text. Only the
    // arguments are lower-cased, so stored ids must already be lower case to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 2;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 3;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 4;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 5;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 6;
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    _argIndex = 7;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 8;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 9;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      // With no ORDER BY, when several markets match, the row read is whichever one SQLite returns
      // first. No row, or a NULL value, gives null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Double getFinalExchangeRateForExecutingExchange(boolean isBuy, String assetId, String fiatId) {
    // isBuy selects between two copies of the rate CASE. The buy side uses ex.buy, multiplied by
    // cex.buy through a forward currency market or divided by cex.sell through a reverse one. The
    // sell side uses ex.sell, multiplied by cex.sell or divided by cex.sell. With ex.buy 2.0 and
    // cex.buy 3.0, a buy returns 6.0. The joins and the WHERE clause are the same as in
    // getFinalExchangeRate.
    final String _sql = "SELECT ( CASE WHEN (?) THEN (CASE WHEN (market.toAssetId == LOWER(?) AND ex.buy IS NOT (0 OR NULL)) THEN ex.buy  WHEN (cmarket.toCurrency == LOWER(?) AND cex.buy IS NOT (0 OR NULL)) THEN (ex.buy * cex.buy)  WHEN (cmarketMajor.fromCurrency == LOWER(?) AND cex.sell IS NOT (0 OR NULL)) THEN (ex.buy * (1/cex.sell)) ELSE 0 END ) ELSE (CASE WHEN (market.toAssetId == LOWER(?) AND ex.sell IS NOT (0 OR NULL)) THEN ex.sell  WHEN (cmarket.toCurrency == LOWER(?) AND cex.sell IS NOT (0 OR NULL)) THEN (ex.sell * cex.sell)  WHEN (cmarketMajor.fromCurrency == LOWER(?) AND cex.sell IS NOT (0 OR NULL)) THEN (ex.sell * (1/cex.sell)) ELSE 0 END  ) END ) AS exchangeRate FROM Market AS market  INNER JOIN ExchangeRate AS ex ON market.id == ex.marketId  LEFT JOIN CurrencyMarket AS cmarket ON market.toAssetId == cmarket.fromCurrency AND LOWER(?) == cmarket.toCurrency  LEFT JOIN CurrencyMarket AS cmarketMajor ON market.toAssetId == cmarketMajor.toCurrency AND LOWER(?) == cmarketMajor.fromCurrency  LEFT JOIN CurrencyExchangeRate AS cex ON cmarket.currencyId == cex.currencyMarketId OR cmarketMajor.currencyId == cex.currencyMarketId WHERE  market.fromAssetId = LOWER(?) AND (market.toAssetId == LOWER(?) OR cmarket.toCurrency == LOWER(?) OR cmarketMajor.fromCurrency == LOWER(?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    int _argIndex = 1;
    // The boolean becomes 1 or 0 so that the outer CASE WHEN (?) can test it as a SQL truth value.
    _statement.bindLong(_argIndex, isBuy ? 1 : 0);
    _argIndex = 2;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 3;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 4;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 5;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 6;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 7;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 8;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 9;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    // Slot 10 is the only slot that takes the asset id. Slots 2 to 9 and 11 to 13 take the fiat
    // id, matching the order of ? in the query.
    _argIndex = 10;
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    _argIndex = 11;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 12;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    _argIndex = 13;
    if (fiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fiatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Double getFiatToFiatExchangeRate(String fromFiatId, String toFiatId) {
    // Looks for a CurrencyMarket between the two fiats in either direction. If its toCurrency is
    // toFiatId, the rate is cex.buy. If its fromCurrency is toFiatId, the market runs the other
    // way and the rate is 1/cex.sell, so a sell of 0.5 gives 2.0. Otherwise the value is 0.
    final String _sql = "SELECT   (CASE WHEN (cmarket.toCurrency == LOWER(?) AND cex.buy IS NOT (0 OR NULL)) THEN  cex.buy WHEN (cmarket.fromCurrency == LOWER(?) AND cex.sell IS NOT (0 OR NULL)) THEN (1/cex.sell) ELSE 0 END   ) AS exchangeRate FROM CurrencyMarket AS cmarket   INNER JOIN CurrencyExchangeRate AS cex ON cmarket.currencyId == cex.currencyMarketId OR cmarket.currencyId == cex.currencyMarketId  WHERE (cmarket.fromCurrency == LOWER(?) AND cmarket.toCurrency == LOWER(?) ) OR(cmarket.fromCurrency == LOWER(?) AND cmarket.toCurrency == LOWER(?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Slots 1 and 2 test toFiatId inside the CASE. Slots 3 and 4 match a from-to market, and slots
    // 5 and 6 match a to-from market, in the WHERE clause.
    int _argIndex = 1;
    if (toFiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toFiatId);
    }
    _argIndex = 2;
    if (toFiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toFiatId);
    }
    _argIndex = 3;
    if (fromFiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromFiatId);
    }
    _argIndex = 4;
    if (toFiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toFiatId);
    }
    _argIndex = 5;
    if (toFiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toFiatId);
    }
    _argIndex = 6;
    if (fromFiatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromFiatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      // Reads the first row only; when no market matches or the value is NULL, the result is null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExchangeRate> getAllExchangeRateList() {
    final String _sql = "SELECT * FROM ExchangeRate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketId");
      final int _cursorIndexOfAt = CursorUtil.getColumnIndexOrThrow(_cursor, "at");
      final int _cursorIndexOfBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "buy");
      final int _cursorIndexOfSell = CursorUtil.getColumnIndexOrThrow(_cursor, "sell");
      final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "low");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
      final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
      final int _cursorIndexOfVol = CursorUtil.getColumnIndexOrThrow(_cursor, "vol");
      // The list is sized from the row count up front; an empty table returns an empty list, never
      // null.
      final List<ExchangeRate> _result = new ArrayList<ExchangeRate>(_cursor.getCount());
      // Starting before the first row, moveToNext visits each row once, in the order SQLite
      // returns them.
      while(_cursor.moveToNext()) {
        final ExchangeRate _item;
        _item = new ExchangeRate();
        _item.setMarketId(_cursor.getString(_cursorIndexOfMarketId));
        _item.setAt(_cursor.getLong(_cursorIndexOfAt));
        _item.setBuy(_cursor.getDouble(_cursorIndexOfBuy));
        _item.setSell(_cursor.getDouble(_cursorIndexOfSell));
        _item.setLow(_cursor.getDouble(_cursorIndexOfLow));
        _item.setHigh(_cursor.getDouble(_cursorIndexOfHigh));
        _item.setLast(_cursor.getDouble(_cursorIndexOfLast));
        _item.setVol(_cursor.getDouble(_cursorIndexOfVol));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteExchangeRates(List<String> marketId) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on every call because the IN list needs one placeholder per id; for
    // example, three ids give marketId in (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ExchangeRate WHERE marketId in (");
    // A null list throws here, before any SQL is compiled or run.
    final int _inputSize = marketId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : marketId) {
      // A null entry binds SQL NULL, which never matches inside IN, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction and only the execution runs inside it; if execution
    // fails, the deletion is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
