/*
 * Persists currency market rows, each a currency id with from and to currency strings, in a Room
 * database. The constructor creates the insert, delete and update adapters and the reusable
 * delete-all statement once per database. Each write method opens a transaction, runs one of them
 * and marks success, then ends the transaction in a finally block, so a throwing statement rolls
 * back. Lookups acquire a pooled query, bind the id, map cursor rows into new entities by column
 * name, and then close the cursor and release the query whatever happens.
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

import com.rentavel.hunterwallet.room.entity.CurrencyMarket;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrencyMarketDao_Impl implements CurrencyMarketDao {
  // Single database all adapters are bound to; the transaction calls in every method go through
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurrencyMarket> __insertionAdapterOfCurrencyMarket;

  private final EntityDeletionOrUpdateAdapter<CurrencyMarket> __deletionAdapterOfCurrencyMarket;

  private final EntityDeletionOrUpdateAdapter<CurrencyMarket> __updateAdapterOfCurrencyMarket;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CurrencyMarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrencyMarket = new EntityInsertionAdapter<CurrencyMarket>(__db) {
      @Override
      public String createQuery() {
        // Replaces a row that conflicts on a unique constraint, so inserting an existing id
        // overwrites its from and to currencies instead of throwing.
        return "INSERT OR REPLACE INTO `CurrencyMarket` (`currencyId`,`fromCurrency`,`toCurrency`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyMarket value) {
        // Each of the three strings is checked separately because bindString is never given null;
        // a null field is stored as SQL NULL.
        if (value.getCurrencyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrencyId());
        }
        if (value.getFromCurrency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromCurrency());
        }
        if (value.getToCurrency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToCurrency());
        }
      }
    };
    this.__deletionAdapterOfCurrencyMarket = new EntityDeletionOrUpdateAdapter<CurrencyMarket>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CurrencyMarket` WHERE `currencyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyMarket value) {
        // Only the key is bound. A null id makes the WHERE test NULL, so no row is deleted.
        if (value.getCurrencyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrencyId());
        }
      }
    };
    this.__updateAdapterOfCurrencyMarket = new EntityDeletionOrUpdateAdapter<CurrencyMarket>(__db) {
      @Override
      public String createQuery() {
        // There are four placeholders. The first three set all columns, and the fourth, bound
        // again from the id, picks the row, so the key is rewritten with its own value. OR ABORT
        // stops the statement on a constraint violation.
        return "UPDATE OR ABORT `CurrencyMarket` SET `currencyId` = ?,`fromCurrency` = ?,`toCurrency` = ? WHERE `currencyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyMarket value) {
        if (value.getCurrencyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrencyId());
        }
        if (value.getFromCurrency() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromCurrency());
        }
        if (value.getToCurrency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToCurrency());
        }
        // Placeholder 4 must match the row being changed, so it reuses the id getter; an entity
        // with no id updates nothing.
        if (value.getCurrencyId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrencyId());
        }
      }
    };
    // Each use is bracketed by acquire and release so the compiled statement can be reused by
    // later calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CurrencyMarket";
        return _query;
      }
    };
  }

  @Override
  public void insert(CurrencyMarket currencyMarket) {
    // Fails fast when the calling thread is inside a coroutine-based transaction, where these
    // blocking calls are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrencyMarket.insert(currencyMarket);
      // Reached only if insert returned normally; otherwise endTransaction below rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CurrencyMarket currencyMarket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCurrencyMarket.handle(currencyMarket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CurrencyMarket currencyMarket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCurrencyMarket.handle(currencyMarket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and returned after it ends, in the finally block, so the shared
    // statement is freed even when the delete throws.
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
  public CurrencyMarket getCurrencyMarket(String currencyId) {
    final String _sql = "SELECT * FROM CurrencyMarket WHERE currencyId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (currencyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor first and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name keeps SELECT * correct if the column order differs, and throws
      // if a column is missing.
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
      final int _cursorIndexOfFromCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCurrency");
      final int _cursorIndexOfToCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "toCurrency");
      final CurrencyMarket _result;
      // Maps at most one row; an unknown id yields null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new CurrencyMarket();
        final String _tmpCurrencyId;
        _tmpCurrencyId = _cursor.getString(_cursorIndexOfCurrencyId);
        _result.setCurrencyId(_tmpCurrencyId);
        final String _tmpFromCurrency;
        _tmpFromCurrency = _cursor.getString(_cursorIndexOfFromCurrency);
        _result.setFromCurrency(_tmpFromCurrency);
        final String _tmpToCurrency;
        _tmpToCurrency = _cursor.getString(_cursorIndexOfToCurrency);
        _result.setToCurrency(_tmpToCurrency);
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
  public List<CurrencyMarket> getAllCurrencyMarketList() {
    final String _sql = "SELECT * FROM CurrencyMarket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
      final int _cursorIndexOfFromCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCurrency");
      final int _cursorIndexOfToCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "toCurrency");
      // Capacity comes from the row count; no rows gives an empty list.
      final List<CurrencyMarket> _result = new ArrayList<CurrencyMarket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrencyMarket _item;
        _item = new CurrencyMarket();
        final String _tmpCurrencyId;
        _tmpCurrencyId = _cursor.getString(_cursorIndexOfCurrencyId);
        _item.setCurrencyId(_tmpCurrencyId);
        final String _tmpFromCurrency;
        _tmpFromCurrency = _cursor.getString(_cursorIndexOfFromCurrency);
        _item.setFromCurrency(_tmpFromCurrency);
        final String _tmpToCurrency;
        _tmpToCurrency = _cursor.getString(_cursorIndexOfToCurrency);
        _item.setToCurrency(_tmpToCurrency);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
