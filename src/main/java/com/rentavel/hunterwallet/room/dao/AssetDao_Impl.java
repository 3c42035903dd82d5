/*
 * Implements AssetDao over one RoomDatabase. A prebuilt insertion adapter handles the writes, and
 * each read binds its arguments into a pooled query. Reads walk the cursor by column index and
 * copy every row into a new Asset through its setters. Every read closes its cursor and gives its
 * statement back in a finally block, so these resources are freed even when mapping throws.
 */
package com.rentavel.hunterwallet.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rentavel.hunterwallet.room.entity.Asset;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl implements AssetDao {
  // The single database this object works with. It is used for transactions and for opening
  // cursors.
  private final RoomDatabase __db;

  // Built once and reused. Each insert binds the seven Asset columns by position into the INSERT
  // OR REPLACE text below.
  private final EntityInsertionAdapter<Asset> __insertionAdapterOfAsset;

  public AssetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAsset = new EntityInsertionAdapter<Asset>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions 1 to 7 used in bind(). A column added to
        // Asset must be added to both in the same position.
        return "INSERT OR REPLACE INTO `Asset` (`assetId`,`assetName`,`assetType`,`iconFileId`,`iconUrl`,`coinType`,`currencyId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Asset value) {
        // Each nullable string is bound as SQL NULL rather than as an empty string, so null fields
        // stay null when read back.
        if (value.getAssetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetId());
        }
        if (value.getAssetName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAssetName());
        }
        if (value.getAssetType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssetType());
        }
        if (value.getIconFileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconFileId());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconUrl());
        }
        // coinType is a primitive int, so it is always bound as a number, and 0 is stored when it
        // was never set.
        stmt.bindLong(6, value.getCoinType());
        if (value.getCurrencyId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrencyId());
        }
      }
    };
  }

  @Override
  public void insert(Asset asset) {
    // Throws when called from inside a suspending transaction, because blocking work must not run
    // there.
    __db.assertNotSuspendingTransaction();
    // The write commits only if setTransactionSuccessful is reached. If the adapter throws,
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAsset.insert(asset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Asset getAsset(String assetId) {
    final String _sql = "SELECT * FROM Asset WHERE assetId == ?";
    // Takes a statement with one argument slot from Room's pool. It must be given back with
    // release() once the query is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and assetId == NULL is never true in SQL, so the method then
    // returns null.
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop. A column missing from the result
      // throws here instead of reading the wrong data.
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, "assetType");
      final int _cursorIndexOfIconFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFileId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfCoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "coinType");
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
      final Asset _result;
      // assetId is the primary key, so at most one row matches, and only the first row is read.
      if(_cursor.moveToFirst()) {
        _result = new Asset();
        _result.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
        _result.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        _result.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        _result.setIconFileId(_cursor.getString(_cursorIndexOfIconFileId));
        _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _result.setCoinType(_cursor.getInt(_cursorIndexOfCoinType));
        _result.setCurrencyId(_cursor.getString(_cursorIndexOfCurrencyId));
      } else {
        // Callers get null, not an exception, when no asset has this id.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. The statement must not be
      // touched after release, since another query may take it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Asset> getAllAssetList() {
    final String _sql = "SELECT * FROM Asset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      // Sized from the row count so the list does not grow while it fills. With no rows the list
      // is empty, never null.
      final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Asset _item;
        _item = new Asset();
        _item.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
        _item.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        _item.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        _item.setIconFileId(_cursor.getString(_cursorIndexOfIconFileId));
        _item.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item.setCoinType(_cursor.getInt(_cursorIndexOfCoinType));
        _item.setCurrencyId(_cursor.getString(_cursorIndexOfCurrencyId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Asset> getAssetList(List<String> assetIds) {
    // The IN list is built at run time with one placeholder per id. For example, 3 ids give "IN
    // (?,?,?)" and an argument count of 3. An empty list adds no placeholders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Asset WHERE assetId IN (");
    final int _inputSize = assetIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound at positions 1 to n in list order. A null id is bound as NULL, which matches
    // no row.
    for (String _item : assetIds) {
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
      final List<Asset> _result = new ArrayList<Asset>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Asset _item_1;
        _item_1 = new Asset();
        _item_1.setAssetId(_cursor.getString(_cursorIndexOfAssetId));
        _item_1.setAssetName(_cursor.getString(_cursorIndexOfAssetName));
        _item_1.setAssetType(_cursor.getString(_cursorIndexOfAssetType));
        _item_1.setIconFileId(_cursor.getString(_cursorIndexOfIconFileId));
        _item_1.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
        _item_1.setCoinType(_cursor.getInt(_cursorIndexOfCoinType));
        _item_1.setCurrencyId(_cursor.getString(_cursorIndexOfCurrencyId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryCryptoTypeCount(List<String> assetIds, String assetType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM Asset WHERE assetId IN (");
    final int _inputSize = assetIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The type placeholder comes after the id placeholders. With 2 ids, positions 1 and 2 hold the
    // ids and position 3 holds assetType, so the argument count is 1 + 2 = 3.
    _stringBuilder.append(") AND assetType == ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : assetIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The type's position is set from the list size, not from the loop counter, so it holds even
    // if the loop bound nothing.
    _argIndex = 1 + _inputSize;
    if (assetType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns a single row, so column 0 is the count. The 0 fallback covers a cursor
      // with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
