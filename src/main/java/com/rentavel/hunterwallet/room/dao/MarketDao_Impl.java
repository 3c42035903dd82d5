/*
 * Implements MarketDao over one RoomDatabase with four reusable helpers: an insert adapter, a
 * delete adapter, an update adapter and a shared delete-all statement. Each write runs in its own
 * transaction and commits only when it reaches setTransactionSuccessful. Reads map each row into a
 * Market and turn the stored integer flag back into a boolean. The id-list delete builds its SQL
 * on each call, because the number of placeholders depends on the list.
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

import com.rentavel.hunterwallet.room.entity.Market;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarketDao_Impl implements MarketDao {
  private final RoomDatabase __db;

  // Inserts with OR REPLACE, so a Market whose id already exists replaces that row in full.
  private final EntityInsertionAdapter<Market> __insertionAdapterOfMarket;

  // Matches only on id. The other fields of the Market passed in are ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<Market> __deletionAdapterOfMarket;

  // Rewrites every column of the row whose id matches. A Market with no matching row changes
  // nothing.
  private final EntityDeletionOrUpdateAdapter<Market> __updateAdapterOfMarket;

  // One compiled statement kept for deleteAll. It must be acquired before use and released
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarket = new EntityInsertionAdapter<Market>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Market` (`id`,`name`,`fromAssetId`,`toAssetId`,`isFromExchangeMarket`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFromAssetId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromAssetId());
        }
        if (value.getToAssetId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToAssetId());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, because SQLite has no boolean type. Reads turn any
        // value other than 0 back into true.
        _tmp = value.isFromExchangeMarket() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfMarket = new EntityDeletionOrUpdateAdapter<Market>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Market` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMarket = new EntityDeletionOrUpdateAdapter<Market>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw, instead of silently
        // skipping the row.
        return "UPDATE OR ABORT `Market` SET `id` = ?,`name` = ?,`fromAssetId` = ?,`toAssetId` = ?,`isFromExchangeMarket` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFromAssetId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromAssetId());
        }
        if (value.getToAssetId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToAssetId());
        }
        final int _tmp;
        _tmp = value.isFromExchangeMarket() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The id is bound a second time at position 6 for the WHERE clause. Position 1 sets the id
        // column to the same value, so the key does not change.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Market";
        return _query;
      }
    };
  }

  @Override
  public void insert(Market market) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMarket.insert(market);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Market market) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMarket.handle(market);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Market market) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMarket.handle(market);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released after it ends, so
    // it goes back even if the delete throws.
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
  public Market getMarket(String id) {
    // A null id is bound as NULL, which matches no row, so the result is null.
    final String _sql = "SELECT * FROM Market WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFromAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAssetId");
      final int _cursorIndexOfToAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAssetId");
      final int _cursorIndexOfIsFromExchangeMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromExchangeMarket");
      final Market _result;
      if(_cursor.moveToFirst()) {
        _result = new Market();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setFromAssetId(_cursor.getString(_cursorIndexOfFromAssetId));
        _result.setToAssetId(_cursor.getString(_cursorIndexOfToAssetId));
        final boolean _tmpIsFromExchangeMarket;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFromExchangeMarket);
        // Any stored value other than 0 counts as true, not only 1.
        _tmpIsFromExchangeMarket = _tmp != 0;
        _result.setFromExchangeMarket(_tmpIsFromExchangeMarket);
      } else {
        // Callers get null when no market has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Market> getAllMarketList() {
    final String _sql = "SELECT * FROM Market";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFromAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAssetId");
      final int _cursorIndexOfToAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAssetId");
      final int _cursorIndexOfIsFromExchangeMarket = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromExchangeMarket");
      // The list is empty, not null, when the table has no rows.
      final List<Market> _result = new ArrayList<Market>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Market _item;
        _item = new Market();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setFromAssetId(_cursor.getString(_cursorIndexOfFromAssetId));
        _item.setToAssetId(_cursor.getString(_cursorIndexOfToAssetId));
        final boolean _tmpIsFromExchangeMarket;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFromExchangeMarket);
        _tmpIsFromExchangeMarket = _tmp != 0;
        _item.setFromExchangeMarket(_tmpIsFromExchangeMarket);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteExchangeRates(List<String> marketIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Market WHERE id IN (");
    final int _inputSize = marketIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call, because the SQL text changes with the number of ids. For
    // example, 2 ids give "IN (?,?)".
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : marketIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The arguments are bound before the transaction opens. Only the delete itself runs inside it
    // and is committed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
