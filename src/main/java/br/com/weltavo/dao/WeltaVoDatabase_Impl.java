/*
 * Builds the Room open helper for a database of two tables, miniature and wishlist, and hands out
 * one shared instance of each DAO. RoomOpenHelper drives the inner delegate: it creates the tables
 * on a fresh file, runs callbacks on create and open, and validates the stored schema against the
 * expected column sets before use. The miniature table here has the same columns as the one
 * MiniatureDAO creates, plus an INTEGER `number` column. The DAO fields are filled lazily on first
 * call and then reused. clearAllTables empties both tables in one transaction and then compacts
 * the file.
 */
package br.com.weltavo.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeltaVoDatabase_Impl extends WeltaVoDatabase {
  // Volatile so that a thread outside the lock sees the fully built instance once miniatureDao()
  // has published it.
  private volatile NewMiniatureDAO _newMiniatureDAO;

  private volatile WishListDAO _wishListDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 7 handed to the delegate is the schema version that RoomOpenHelper compares with the
    // version stored in the file to decide between create and migrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is nullable and only `_id` is a key, which matches the TableInfo entries in
        // onValidateSchema; changing one without the other makes validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `miniature` (`code` TEXT, `name` TEXT, `serie` TEXT, `note` TEXT, `brand` TEXT, `year` TEXT, `number` INTEGER, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wishlist` (`code` TEXT, `name` TEXT, `serie` TEXT, `note` TEXT, `brand` TEXT, `year` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42; its hash is the first string passed to
        // RoomOpenHelper below, so the two must match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68513afeba7d21bb6d2f6a0275447e0d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `miniature`");
        _db.execSQL("DROP TABLE IF EXISTS `wishlist`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker started before user callbacks run, so a
        // callback's onOpen can already query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 8 matches the 8 columns put below; the wishlist map uses 7 for its 7.
        final HashMap<String, TableInfo.Column> _columnsMiniature = new HashMap<String, TableInfo.Column>(8);
        _columnsMiniature.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniature.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniature.put("serie", new TableInfo.Column("serie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniature.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniature.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniature.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiniature.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 marks `_id` as the single key column, and notNull is false as
        // declared in createAllTables.
        _columnsMiniature.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiniature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiniature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMiniature = new TableInfo("miniature", _columnsMiniature, _foreignKeysMiniature, _indicesMiniature);
        final TableInfo _existingMiniature = TableInfo.read(_db, "miniature");
        // TableInfo equality compares columns, foreign keys and indices; any difference returns an
        // invalid result whose text lists the expected and found schemas side by side.
        if (! _infoMiniature.equals(_existingMiniature)) {
          return new RoomOpenHelper.ValidationResult(false, "miniature(br.com.weltavo.dao.MiniatureEntity).\n"
                  + " Expected:\n" + _infoMiniature + "\n"
                  + " Found:\n" + _existingMiniature);
        }
        final HashMap<String, TableInfo.Column> _columnsWishlist = new HashMap<String, TableInfo.Column>(7);
        _columnsWishlist.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishlist.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishlist.put("serie", new TableInfo.Column("serie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishlist.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishlist.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishlist.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishlist.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWishlist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWishlist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWishlist = new TableInfo("wishlist", _columnsWishlist, _foreignKeysWishlist, _indicesWishlist);
        final TableInfo _existingWishlist = TableInfo.read(_db, "wishlist");
        if (! _infoWishlist.equals(_existingWishlist)) {
          return new RoomOpenHelper.ValidationResult(false, "wishlist(br.com.weltavo.dao.WishListEntity).\n"
                  + " Expected:\n" + _infoWishlist + "\n"
                  + " Found:\n" + _existingWishlist);
        }
        // Reached only when both tables matched; a failure on miniature returns before wishlist is
        // checked.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "68513afeba7d21bb6d2f6a0275447e0d", "4fa5a106242f0cde741f34e87a8d8cdf");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the helper implementation; this method only
    // supplies name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to either of these two tables notify observers; no shadow or view tables are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "miniature","wishlist");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `miniature`");
      _db.execSQL("DELETE FROM `wishlist`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies write-ahead log pages into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface; each value is the converter list its implementation reports.
    _typeConvertersMap.put(NewMiniatureDAO.class, NewMiniatureDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(WishListDAO.class, WishListDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so both results are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public NewMiniatureDAO miniatureDao() {
    // Fast path without locking once the DAO exists; the check is repeated inside the lock so two
    // racing first calls still build only one instance.
    if (_newMiniatureDAO != null) {
      return _newMiniatureDAO;
    } else {
      synchronized(this) {
        if(_newMiniatureDAO == null) {
          // The DAO is bound to this database object, so all callers share its connection and
          // invalidation tracker.
          _newMiniatureDAO = new NewMiniatureDAO_Impl(this);
        }
        return _newMiniatureDAO;
      }
    }
  }

  @Override
  public WishListDAO wishListDao() {
    // Same double-checked pattern as miniatureDao(), guarded by the same lock on this.
    if (_wishListDAO != null) {
      return _wishListDAO;
    } else {
      synchronized(this) {
        if(_wishListDAO == null) {
          _wishListDAO = new WishListDAO_Impl(this);
        }
        return _wishListDAO;
      }
    }
  }
}
