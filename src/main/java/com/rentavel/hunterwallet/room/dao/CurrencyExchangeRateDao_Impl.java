/*
 * Stores and reads currency exchange rate rows, each holding a market id with buy and sell prices,
 * through a Room database. The constructor builds one insertion adapter, two delete/update
 * adapters and one reusable delete-everything statement, all bound to the same database. Every
 * write method runs one of them inside its own transaction, which commits only if the statement
 * finishes without throwing. Read methods bind the id to a pooled query, walk the cursor, and copy
 * each column into a new entity through its setters. The cursor is closed and the query handed
 * back to the pool in a finally block.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentavel.hunterwallet.room.entity.CurrencyExchangeRate;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrencyExchangeRateDao_Impl implements CurrencyExchangeRateDao {
  // Database shared by every adapter and query below; all transactions and cursors go through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurrencyExchangeRate> __insertionAdapterOfCurrencyExchangeRate;

  private final EntityDeletionOrUpdateAdapter<CurrencyExchangeRate> __deletionAdapterOfCurrencyExchangeRate;

  private final EntityDeletionOrUpdateAdapter<CurrencyExchangeRate> __updateAdapterOfCurrencyExchangeRate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CurrencyExchangeRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Conflicting rows are replaced rather than rejected, so inserting an id that already exists
    // overwrites its buy and sell values instead of failing.
    this.__insertionAdapterOfCurrencyExchangeRate = new EntityInsertionAdapter<CurrencyExchangeRate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CurrencyExchangeRate` (`currencyMarketId`,`buy`,`sell`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyExchangeRate value) {
        // A null id is bound as SQL NULL here, since bindString is never handed a null.
        if (value.getCurrencyMarketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrencyMarketId());
        }
        stmt.bindDouble(2, value.getBuy());
        stmt.bindDouble(3, value.getSell());
      }
    };
    this.__deletionAdapterOfCurrencyExchangeRate = new EntityDeletionOrUpdateAdapter<CurrencyExchangeRate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CurrencyExchangeRate` WHERE `currencyMarketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyExchangeRate value) {
        // Only the key is bound. With a null id the WHERE test compares against NULL, which is
        // never true in SQL, so nothing is deleted.
        if (value.getCurrencyMarketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrencyMarketId());
        }
      }
    };
    this.__updateAdapterOfCurrencyExchangeRate = new EntityDeletionOrUpdateAdapter<CurrencyExchangeRate>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: placeholder 1 rewrites the key column and placeholder 4 selects
        // the row, both bound from the same getter, so the key keeps its value. UPDATE OR ABORT
        // stops the statement and undoes its changes if a constraint is violated.
        return "UPDATE OR ABORT `CurrencyExchangeRate` SET `currencyMarketId` = ?,`buy` = ?,`sell` = ? WHERE `currencyMarketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyExchangeRate value) {
        if (value.getCurrencyMarketId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrencyMarketId());
        }
        stmt.bindDouble(2, value.getBuy());
        stmt.bindDouble(3, value.getSell());
        // Binding the WHERE placeholder from the same getter means an entity with a null id
        // updates no row.
        if (value.getCurrencyMarketId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrencyMarketId());
        }
      }
    };
    // Prepared once and reused: acquire hands out the compiled statement and release returns it so
    // later calls can take it again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CurrencyExchangeRate";
        return _query;
      }
    };
  }

  @Override
  public void insert(CurrencyExchangeRate currencyExchangeRate) {
    // Fails fast if the calling thread is inside a coroutine-based transaction, where these
    // blocking calls are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrencyExchangeRate.insert(currencyExchangeRate);
      // Marking success before endTransaction commits the insert. If insert throws, this line is
      // skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CurrencyExchangeRate currencyExchangeRate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCurrencyExchangeRate.handle(currencyExchangeRate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CurrencyExchangeRate currencyExchangeRate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCurrencyExchangeRate.handle(currencyExchangeRate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and returned in the finally block after
    // it ends, so it goes back even when the delete throws.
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
  public CurrencyExchangeRate getCurrencyExchangeRate(String currencyMarketId) {
    final String _sql = "SELECT * FROM CurrencyExchangeRate WHERE currencyMarketId == ?";
    // Takes a pooled query sized for one argument; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currencyMarketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyMarketId);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * works whatever the column order, and a missing
      // column throws instead of reading the wrong field.
      final int _cursorIndexOfCurrencyMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyMarketId");
      final int _cursorIndexOfBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "buy");
      final int _cursorIndexOfSell = CursorUtil.getColumnIndexOrThrow(_cursor, "sell");
      final CurrencyExchangeRate _result;
      // Only the first matching row is read. With no match the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new CurrencyExchangeRate();
        final String _tmpCurrencyMarketId;
        _tmpCurrencyMarketId = _cursor.getString(_cursorIndexOfCurrencyMarketId);
        _result.setCurrencyMarketId(_tmpCurrencyMarketId);
        _result.setBuy(_cursor.getDouble(_cursorIndexOfBuy));
        _result.setSell(_cursor.getDouble(_cursorIndexOfSell));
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
  public Double getExchangeRatBuy(String currencyMarketId) {
    final String _sql = "SELECT buy FROM CurrencyExchangeRate WHERE currencyMarketId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currencyMarketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyMarketId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      if (_cursor.moveToFirst()) {
        // Returns null both when no row matches and when the stored buy is NULL, so a null result
        // does not tell these cases apart. Example: an id stored with buy 1.25 gives 1.25, and an
        // unknown id gives null.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // Reads position 0 because the query selects only the buy column.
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
  public List<CurrencyExchangeRate> getAllCurrencyExchangeRateList() {
    final String _sql = "SELECT * FROM CurrencyExchangeRate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurrencyMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyMarketId");
      final int _cursorIndexOfBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "buy");
      final int _cursorIndexOfSell = CursorUtil.getColumnIndexOrThrow(_cursor, "sell");
      // Sizes the list to the row count up front. An empty table returns an empty list, never
      // null.
      final List<CurrencyExchangeRate> _result = new ArrayList<CurrencyExchangeRate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrencyExchangeRate _item;
        _item = new CurrencyExchangeRate();
        final String _tmpCurrencyMarketId;
        _tmpCurrencyMarketId = _cursor.getString(_cursorIndexOfCurrencyMarketId);
        _item.setCurrencyMarketId(_tmpCurrencyMarketId);
        _item.setBuy(_cursor.getDouble(_cursorIndexOfBuy));
        _item.setSell(_cursor.getDouble(_cursorIndexOfSell));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
