/*
 * Implements NewMiniatureDAO on a RoomDatabase. Each method wraps its SQL in a Callable that
 * CoroutinesRoom.execute runs for the suspending caller, with the boolean flag marking writes as
 * transactional. Writes reuse adapters and one shared statement that the constructor builds once
 * and binds from a MiniatureEntity. Reads acquire a pooled query per call, bind its arguments,
 * turn cursor rows into MiniatureEntity objects column by column, and close the cursor and release
 * the query in finally. The two methods that take a caller-built query map rows through a
 * converter that tolerates missing columns.
 */
package br.com.weltavo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewMiniatureDAO_Impl implements NewMiniatureDAO {
  // All adapters and statements below are bound to this database, and every Callable opens its
  // transaction or cursor on it.
  private final RoomDatabase __db;

  // This adapter is built once, and its prepared statement is reused for every insert.
  private final EntityInsertionAdapter<MiniatureEntity> __insertionAdapterOfMiniatureEntity;

  private final EntityDeletionOrUpdateAdapter<MiniatureEntity> __deletionAdapterOfMiniatureEntity;

  private final EntityDeletionOrUpdateAdapter<MiniatureEntity> __updateAdapterOfMiniatureEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewMiniatureDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMiniatureEntity = new EntityInsertionAdapter<MiniatureEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a constraint, such as an _id already in the table, be
        // skipped without an exception. The insert call then still completes normally.
        return "INSERT OR IGNORE INTO `miniature` (`code`,`name`,`serie`,`note`,`brand`,`year`,`number`,`_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiniatureEntity value) {
        // Each nullable field binds SQL NULL when it is null. The positions 1 to 8 follow the
        // column order in createQuery, so changing one order without the other would shift values
        // into the wrong columns.
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSerie() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerie());
        }
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getYear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYear());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(7);
        } else {
          // The Int number is bound through bindLong by widening, so any int value fits.
          stmt.bindLong(7, value.getNumber());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__deletionAdapterOfMiniatureEntity = new EntityDeletionOrUpdateAdapter<MiniatureEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on _id alone, and all other fields of the entity are ignored. A null id
        // binds NULL, and since "_id = NULL" is never true, nothing is deleted.
        return "DELETE FROM `miniature` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiniatureEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMiniatureEntity = new EntityDeletionOrUpdateAdapter<MiniatureEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement when a constraint is broken. _id is set to the same
        // value that the WHERE clause matches, so the key of the row never changes.
        return "UPDATE OR ABORT `miniature` SET `code` = ?,`name` = ?,`serie` = ?,`note` = ?,`brand` = ?,`year` = ?,`number` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiniatureEntity value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSerie() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerie());
        }
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getYear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYear());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNumber());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
        // The ninth parameter is the WHERE key and gets the same id as the eighth.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
    // This single statement is compiled once and handed out through acquire and release, so
    // deleteAll calls share it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table is deleted.
        final String _query = "delete from miniature;";
        return _query;
      }
    };
  }

  @Override
  public Object insertMiniature(final MiniatureEntity miniature, final Continuation<? super Unit> continuation) {
    // The true flag runs the Callable as a transaction. endTransaction rolls back unless
    // setTransactionSuccessful has been reached, so an exception from insert leaves the table
    // unchanged and reaches the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMiniatureEntity.insert(miniature);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateMiniature(final MiniatureEntity miniature, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of affected rows that handle returns is discarded. An entity whose _id
          // matches no row updates nothing and still completes normally.
          __updateAdapterOfMiniatureEntity.handle(miniature);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final MiniatureEntity miniature, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with update, a missing id deletes nothing and raises no error.
          __deletionAdapterOfMiniatureEntity.handle(miniature);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after it
        // ends, so it goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findByCode(final String code, final Continuation<? super MiniatureEntity> continuation) {
    // A null code binds NULL, and "code = NULL" never matches, so that call always yields null.
    final String _sql = "SELECT * FROM miniature WHERE code = ?";
    // The query comes from a pool sized by its argument count. It is released only in the
    // Callable's finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // This signal is handed to execute, which ties it to the calling coroutine's cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MiniatureEntity>() {
      @Override
      public MiniatureEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails with an exception before any row is read if the result
          // lacks one of the eight columns. The converter further down instead turns missing
          // columns into nulls.
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "serie");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final MiniatureEntity _result;
          // Only the first row is used, so when several rows share a code the rest are ignored.
          // When no row matches, the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSerie;
            if (_cursor.isNull(_cursorIndexOfSerie)) {
              _tmpSerie = null;
            } else {
              _tmpSerie = _cursor.getString(_cursorIndexOfSerie);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            // The arguments follow the entity's constructor order, which ends with the id.
            _result = new MiniatureEntity(_tmpCode,_tmpName,_tmpSerie,_tmpNote,_tmpBrand,_tmpYear,_tmpNumber,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findLastMiniature(final Continuation<? super Long> continuation) {
    // max over an empty table still returns one row holding NULL. So moveToFirst succeeds,
    // isNull(0) is true, and the result is null rather than 0.
    final String _sql = "SELECT max(_id) FROM miniature";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // Column 0 is the only column in the result.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByFields(final String code, final String name, final String serie, final String note, final String brand, final String year, final Continuation<? super List<MiniatureEntity>> continuation) {
    // Each argument is a LIKE pattern supplied by the caller, so "%" matches any non-null value. A
    // pattern with no wildcard matches equal text, ignoring ASCII case. A null argument, or a NULL
    // in any of the six columns of a row, makes LIKE yield NULL, so that row never matches.
    final String _sql = "SELECT * FROM miniature WHERE code LIKE ? AND name LIKE ? AND serie LIKE ? AND note LIKE ? AND brand LIKE ? AND year LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (serie == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serie);
    }
    _argIndex = 4;
    if (note == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, note);
    }
    _argIndex = 5;
    if (brand == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brand);
    }
    _argIndex = 6;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MiniatureEntity>>() {
      @Override
      public List<MiniatureEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "serie");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // The list is pre-sized from the row count. When no rows match, it stays empty and is
          // returned as it is, never as null.
          final List<MiniatureEntity> _result = new ArrayList<MiniatureEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final MiniatureEntity _item;
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSerie;
            if (_cursor.isNull(_cursorIndexOfSerie)) {
              _tmpSerie = null;
            } else {
              _tmpSerie = _cursor.getString(_cursorIndexOfSerie);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item = new MiniatureEntity(_tmpCode,_tmpName,_tmpSerie,_tmpNote,_tmpBrand,_tmpYear,_tmpNumber,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTotalRecords(final Continuation<? super Integer> continuation) {
    // COUNT(*) yields exactly one row even on an empty table, so the result there is 0. The null
    // branches are only reached if the cursor comes back empty or NULL.
    final String _sql = "SELECT COUNT(*) FROM miniature;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<MiniatureEntity>> continuation) {
    // There is no ORDER BY, so SQLite decides the row order.
    final String _sql = "SELECT * FROM miniature";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MiniatureEntity>>() {
      @Override
      public List<MiniatureEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "serie");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final List<MiniatureEntity> _result = new ArrayList<MiniatureEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MiniatureEntity _item;
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSerie;
            if (_cursor.isNull(_cursorIndexOfSerie)) {
              _tmpSerie = null;
            } else {
              _tmpSerie = _cursor.getString(_cursorIndexOfSerie);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item = new MiniatureEntity(_tmpCode,_tmpName,_tmpSerie,_tmpNote,_tmpBrand,_tmpYear,_tmpNumber,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByQuery(final SupportSQLiteQuery query,
      final Continuation<? super List<MiniatureEntity>> continuation) {
    // The caller's query is run as given. Its result may hold fewer columns than the table,
    // because the converter fills any absent field with null.
    final SupportSQLiteQuery _internalQuery = query;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MiniatureEntity>>() {
      @Override
      public List<MiniatureEntity> call() throws Exception {
        // The query object belongs to the caller, so finally closes only the cursor and releases
        // nothing back to the pool.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<MiniatureEntity> _result = new ArrayList<MiniatureEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MiniatureEntity _item;
            // The converter looks up the column indexes again for every row, which is the price of
            // accepting any column set.
            _item = __entityCursorConverter_brComWeltavoDaoMiniatureEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object checkpoint(final SupportSQLiteQuery supportSQLiteQuery,
      final Continuation<? super Integer> continuation) {
    // Runs any query the caller supplies and returns the first column of the first row as an
    // Integer. The result is null when the query returns no row or the value is NULL.
    final SupportSQLiteQuery _internalQuery = supportSQLiteQuery;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because every column maps directly to String, Integer or Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // getColumnIndex returns −1 for a column the result lacks, and that field then becomes null
  // instead of causing an exception. For example, "SELECT code, name FROM miniature" yields
  // entities with only code and name set, and with a null id.
  private MiniatureEntity __entityCursorConverter_brComWeltavoDaoMiniatureEntity(Cursor cursor) {
    final MiniatureEntity _entity;
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfSerie = CursorUtil.getColumnIndex(cursor, "serie");
    final int _cursorIndexOfNote = CursorUtil.getColumnIndex(cursor, "note");
    final int _cursorIndexOfBrand = CursorUtil.getColumnIndex(cursor, "brand");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndex(cursor, "year");
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndex(cursor, "number");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "_id");
    final String _tmpCode;
    // Two checks guard each field: −1 means the column is absent from the result, and isNull means
    // the row holds SQL NULL in it. Both give a null field.
    if (_cursorIndexOfCode == -1) {
      _tmpCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCode)) {
        _tmpCode = null;
      } else {
        _tmpCode = cursor.getString(_cursorIndexOfCode);
      }
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpSerie;
    if (_cursorIndexOfSerie == -1) {
      _tmpSerie = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSerie)) {
        _tmpSerie = null;
      } else {
        _tmpSerie = cursor.getString(_cursorIndexOfSerie);
      }
    }
    final String _tmpNote;
    if (_cursorIndexOfNote == -1) {
      _tmpNote = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNote)) {
        _tmpNote = null;
      } else {
        _tmpNote = cursor.getString(_cursorIndexOfNote);
      }
    }
    final String _tmpBrand;
    if (_cursorIndexOfBrand == -1) {
      _tmpBrand = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBrand)) {
        _tmpBrand = null;
      } else {
        _tmpBrand = cursor.getString(_cursorIndexOfBrand);
      }
    }
    final String _tmpYear;
    if (_cursorIndexOfYear == -1) {
      _tmpYear = null;
    } else {
      if (cursor.isNull(_cursorIndexOfYear)) {
        _tmpYear = null;
      } else {
        _tmpYear = cursor.getString(_cursorIndexOfYear);
      }
    }
    final Integer _tmpNumber;
    if (_cursorIndexOfNumber == -1) {
      _tmpNumber = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNumber)) {
        _tmpNumber = null;
      } else {
        // A stored number that is not an integer is still read with getInt, so the value is
        // converted to an int.
        _tmpNumber = cursor.getInt(_cursorIndexOfNumber);
      }
    }
    final Long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
    }
    // The fields are passed in constructor order, with the id last, the same order the other read
    // methods use.
    _entity = new MiniatureEntity(_tmpCode,_tmpName,_tmpSerie,_tmpNote,_tmpBrand,_tmpYear,_tmpNumber,_tmpId);
    return _entity;
  }
}
