package br.com.weltavo.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteAbortException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;

import br.com.weltavo.bean.MiniatureBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plain SQLiteOpenHelper over miniwheels.db at version 5, holding the miniature table.
 */
public class MiniatureDAO extends SQLiteOpenHelper {

    /**
     * Raising this runs onUpgrade, which only acts when the old version is 4 or lower.
     */
    private static final int DB_VERSION = 5;
    private static String DATABASE_NAME = "miniwheels.db";
    public static final String TABLE_NAME = "miniature";


    /**
     * Constructor.
     * @param context context.
     */
    public MiniatureDAO(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    /**
     * Method to insert a miniature on the db.
     * @param code code from miniature.
     * @param name name from miniature.
     * @param serie serie from miniature.
     * @param note note from miniature.
     * @param brand the item's brand.
     * @param year the item's year.
     */
    public void insert(String code, String name,
                       String serie, String note, String brand, String year) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        SQLiteStatement stmt = writableDatabase
                .compileStatement("insert into " + TABLE_NAME  +
                        "(code,name,serie,note,brand, year) values(?, ?, ?, ?, ?, ?)");
        stmt.clearBindings();
        int i = 1;
        // Placeholders count from 1, and the bind order must follow the column list: code, name,
        // serie, note, brand, year.
        stmt.bindString(i++, code);
        stmt.bindString(i++, name);
        stmt.bindString(i++, serie);
        stmt.bindString(i++, note);
        stmt.bindString(i++, brand);
        stmt.bindString(i, year);
        stmt.executeInsert();
        // This closes the helper's shared connection; the next call opens it again.
        writableDatabase.close();
    }

    /**
     * Method to execute the update on the db.
     * @param code code from miniature.
     * @param name name from miniature.
     * @param serie serie from miniature.
     * @param note note from miniature.
     * @param brand the item's brand.
     * @param year the item's year.
     * @param codeOld code of the record to update.
     */
    public void update(String code, String name, String serie, String note, String brand,
                       String year, final String codeOld) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // The SET order is name, serie, note, code, brand, year, then the old code in WHERE. Every
        // row whose code equals codeOld is changed, not just one.
        SQLiteStatement stmt = writableDatabase.compileStatement("update miniature set name = ?, "
                + "serie = ?,\tnote = ?, "
                + "code = ?, brand = ?, year = ? where code = ?");
        stmt.clearBindings();
        int i = 1;
        stmt.bindString(i++, name);
        stmt.bindString(i++, serie);
        stmt.bindString(i++, note);
        stmt.bindString(i++, code);
        stmt.bindString(i++, brand);
        stmt.bindString(i++, year);
        stmt.bindString(i, codeOld);
        stmt.executeUpdateDelete();
        writableDatabase.close();
    }

    /**
     * Opens and closes the database; no record is removed.
     * @param code code from miniature.
     */
    public void delete(String code) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        readableDatabase.close();
    }

    /**
     * Method to find a miniature by its code.
     * @param code code from miniature.
     * @return the miniature, or null if none is found.
     */
    public MiniatureBean findByKey(String code) {
        MiniatureBean retorno = null;
        SQLiteDatabase bd = getReadableDatabase();
        Cursor consulta = bd.query(false, "miniature", new
                String[]{"code", "name", "serie", "note", "_id", "brand", "year"},
                "code = ?", new String[]{code}, null, null, null, null);
        consulta.moveToFirst();

        // Only the first row is read when several rows share the code.
        if (consulta.getCount() > 0) {
            retorno = new MiniatureBean();
            retorno.setCode(consulta.getString(0));
            retorno.setName(consulta.getString(1));
            retorno.setSerie(consulta.getString(2));
            retorno.setNote(consulta.getString(3));
            // The projection order differs from the table order, so _id is index 4 here.
            retorno.setId(consulta.getLong(4));
            retorno.setBrand(consulta.getString(5));
            retorno.setYear(consulta.getString(6));
        }
        consulta.close();
        return retorno;
    }

    /**
     * * Method to find all database records.
     * @param vlrDados value from object to do the query.
     * @return new HashMap<String, MiniatureBean> list.
     */
    public HashMap<String, MiniatureBean> findByQuery(String vlrDados) {
        MiniatureBean miniatureBean;
        HashMap<String, MiniatureBean> list = new HashMap<>();

        String where = createClausulaWhereForFastQuery();

        SQLiteDatabase bd = getReadableDatabase();
        Cursor consulta = bd.query(false, "miniature", new String[]{"code", "name", "serie", "note",
                        "_id"}, where,
                new String[]{"%" + vlrDados + "%", "%" + vlrDados + "%", "%" + vlrDados + "%",
                        "%" + vlrDados + "%", "%" + vlrDados + "%"},
                null, null, "code asc", null);
        consulta.moveToFirst();
        try {
            for (int i = 0; i < consulta.getCount(); i++) {
                miniatureBean = new MiniatureBean();
                miniatureBean.setCode(consulta.getString(0));
                miniatureBean.setName(consulta.getString(1));
                miniatureBean.setSerie(consulta.getString(2));
                miniatureBean.setNote(consulta.getString(3));
                miniatureBean.setId(consulta.getLong(4));
                // Keyed by code, so rows sharing a code collapse to the last one read. The HashMap
                // also does not keep the code asc order.
                list.put(miniatureBean.getCode(), miniatureBean);
                consulta.moveToNext();
            }
        } finally {
            consulta.close();
            // A connection already closed here raises SQLiteAbortException, which replaces any
            // exception thrown in the loop.
            if (bd.isOpen()) {
                bd.close();
            } else {
                throw new android.database.sqlite.SQLiteAbortException();
            }
        }
        return list;
    }

    public HashMap<String, MiniatureBean> findByQuery(String vlrDados, String brandSelected) {
        MiniatureBean miniatureBean;
        HashMap<String, MiniatureBean> list = new HashMap<>();

        // "all" means no brand filter. An empty string matches a null or '' brand, and any other
        // value must match brand exactly. brandSelected must not be null.
        String where = createClausulaWhereForFastQuery(brandSelected);
        String[] valores;
        // The fifth value is bound only for an exact brand, since the other two clauses have no
        // brand placeholder.
        if(brandSelected.equals("all") || brandSelected.isEmpty()) {
            valores = new String[]{"%" + vlrDados + "%", "%" + vlrDados + "%", "%" + vlrDados + "%",
                    "%" + vlrDados + "%"};
        } else {
            valores = new String[]{"%" + vlrDados + "%", "%" + vlrDados + "%", "%" + vlrDados + "%",
                    "%" + vlrDados + "%", brandSelected};
        }


        SQLiteDatabase bd = getReadableDatabase();
        Cursor consulta = bd.query(false, TABLE_NAME, new String[]{"code", "name", "serie", "note",
                        "_id"}, where, valores, null, null, "code asc", null);
        consulta.moveToFirst();
        try {
            for (int i = 0; i < consulta.getCount(); i++) {
                miniatureBean = new MiniatureBean();
                miniatureBean.setCode(consulta.getString(0));
                miniatureBean.setName(consulta.getString(1));
                miniatureBean.setSerie(consulta.getString(2));
                miniatureBean.setNote(consulta.getString(3));
                miniatureBean.setId(consulta.getLong(4));
                list.put(miniatureBean.getCode(), miniatureBean);
                consulta.moveToNext();
            }
        } finally {
            consulta.close();
            if (bd.isOpen()) {
                bd.close();
            } else {
                throw new android.database.sqlite.SQLiteAbortException();
            }
        }
        return list;
    }


    /**
     * Method to find all database records by parameter.
     *
     * @param code code from miniature.
     * @param name name from miniature.
     * @param serie serie from miniature.
     * @param note note from miniature.
     * @param isOrderByName true if order by name.
     * @param isOrderByCode true if order by code.
     * @param isOrderBySerie true if order by serie.
     * @param brand the item's brand.
     * @param year the item's year.
     * @return new HashMap<String, MiniatureBean> list.
     */
    public HashMap<String, MiniatureBean> findByCodeName(String code, String name, String serie, String note,
                                                         boolean isOrderByName, Boolean isOrderByCode,
                                                         Boolean isOrderBySerie, String brand, String year) {
        MiniatureBean miniatureBean;
        HashMap<String, MiniatureBean> list = new HashMap<>();

        // Later flags override earlier ones, so serie wins over code and code wins over name. With
        // no flag the order is left to SQLite. The two boxed flags must not be null.
        String columnToOrder = null;

        if (isOrderByName) {
            columnToOrder = "name asc";
        }

        if (isOrderByCode) {
            columnToOrder = "code asc";
        }

        if (isOrderBySerie) {
            columnToOrder = "serie asc";
        }

        String where = createClausulaWhere();

        SQLiteDatabase bd = getReadableDatabase();
        // Each filter is wrapped in %, so an empty string matches any non-null value. A row with
        // null in any of these six columns never matches, because NULL LIKE is not true.
        Cursor consulta = bd.query(false, "miniature", new String[]{"code", "name", "serie", "note",
                        "brand", "year"}, where, new String[]{"%" + code + "%", "%" + name + "%",
                        "%" + serie + "%", "%" + note + "%", "%" + brand + "%", "%" + year + "%"},
                null, null, columnToOrder, null);
        consulta.moveToFirst();
        try {
            for (int i = 0; i < consulta.getCount(); i++) {
                miniatureBean = new MiniatureBean();
                miniatureBean.setCode(consulta.getString(0));
                miniatureBean.setName(consulta.getString(1));
                miniatureBean.setSerie(consulta.getString(2));
                miniatureBean.setNote(consulta.getString(3));
                list.put(miniatureBean.getCode(), miniatureBean);
                consulta.moveToNext();
            }
        } finally {
            consulta.close();
            if (bd.isOpen()) {
                bd.close();
            } else {
                throw new android.database.sqlite.SQLiteAbortException();
            }
        }
        return list;
    }

    public HashMap<String, MiniatureBean> findByBrand(String brandName) {
        HashMap<String, MiniatureBean> list = new HashMap<>();
        // An empty brandName selects rows whose brand is null or '', as the empty case of
        // findByQuery does. No arguments are passed because that clause has no placeholder.
        String where = brandName.isEmpty() ? createClausulaWhereForFindByItemWithoutBrand() :
                createClausulaWhereForFindByBrand();
        String[] brandNameArray = brandName.isEmpty() ? null : new String[]{brandName};
        SQLiteDatabase bd = getReadableDatabase();
        Cursor consulta = bd.query(false, TABLE_NAME, new String[]{"code", "name", "serie",
                        "note", "_id"}, where, brandNameArray, null, null, "code asc", null);
        consulta.moveToFirst();

        MiniatureBean miniatureBean;
        try {
            for (int i = 0; i < consulta.getCount(); i++) {
                miniatureBean = new MiniatureBean();
                miniatureBean.setCode(consulta.getString(0));
                miniatureBean.setName(consulta.getString(1));
                miniatureBean.setSerie(consulta.getString(2));
                miniatureBean.setNote(consulta.getString(3));
                miniatureBean.setId(consulta.getLong(4));
                list.put(miniatureBean.getCode(), miniatureBean);
                consulta.moveToNext();
            }
        } finally {
            consulta.close();
            if(bd.isOpen()) {
                bd.close();
            } else  {
                throw new android.database.sqlite.SQLiteAbortException();
            }
        }
        return list;
    }

    public ArrayList<String> findBrandsList() {
        SQLiteDatabase bd = getReadableDatabase();
        // Grouping by brand gives one row per distinct value, null included.
        Cursor consulta = bd.query(false, TABLE_NAME, new String[]{"brand"}, null, null,
                "brand", null, null, null);
        ArrayList<String> list = new ArrayList<>();

        consulta.moveToFirst();
        try {
            for (int i = 0; i < consulta.getCount(); i++) {
                // Null is listed as "". For example, brands null, "" and "X" give "", "" and "X".
                String brand = consulta.getString(0) != null ? consulta.getString(0) : "";
                list.add(brand);
                consulta.moveToNext();
            }
        } finally {
            consulta.close();
            if(bd.isOpen()) {
                bd.close();
            } else  {
                throw new android.database.sqlite.SQLiteAbortException();
            }
        }
        return list;
    }


    /**
     * * Method to create a where statement.
     * @return The where statement.
     */
    private String createClausulaWhere() {
        return  "code like ? and name like ? and serie like ? and note like ? and brand like ? " +
                "and year like ?";
    }

    /**
     * Method to create a where statement for fast query.
     * @return The where statement for fast query.
     */
    private String createClausulaWhereForFastQuery() {
        return  "code like ? or name like ? or serie like ? or note like ? or brand like ? ";
    }

    /**
     * Method to create a where statement for fast query.
     * @return The where statement for fast query.
     */
    private String createClausulaWhereForFastQuery(String brand) {
        String where;

        if (brand.equals("all")) {
            where = "code like ? or name like ? or serie like ? or note like ?";
        } else {
            if (brand.isEmpty()) {
                where = "(code like ? or name like ? or serie like ? or note like ?) " +
                        "and (brand is null or brand = '')";
            } else {
                where = "(code like ? or name like ? or serie like ? or note like ?) and brand = ?";
            }
        }
        return where;
    }

    /**
     * Method to create a where statement.
     * @return The where statement.
     */
    private String createClausulaWhereForFindByBrand() {
        return  "brand = ? ";
    }

    /**
     * Method to create a where statement.
     * @return The where statement.
     */
    private String createClausulaWhereForFindByItemWithoutBrand() {
        return  "(brand is null or brand = '')";
    }

    /* get the total records from db. */
    public int getTotalRecords () {
        int retorno = 0;
        SQLiteDatabase bd = getReadableDatabase();
        // count(code) skips rows with a null code, so it can be lower than the row count.
        Cursor consulta = bd.rawQuery("Select count(code) from miniature", null);
        if (consulta.moveToNext()) {
            retorno = consulta.getInt(0);
        }
        consulta.close();
        return retorno;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // This layout must match the table built in onUpgrade, so new and upgraded files look the
        // same.
        String ddl = "create TABLE miniature(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "code text, name text, serie text, note text, brand text, year text) ";
        db.execSQL(ddl);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old miniatura table had nome and observacao, renamed here to name and note. Its rows
        // are copied to a temporary table before the drop, otherwise they would be lost. Keeping
        // _id keeps the newest-first order. SQLiteOpenHelper runs this inside a transaction, so a
        // failing step rolls back and the version stays unchanged.
        if (oldVersion <=4) {
            String script;
            /* copy the old values from the miniatura table into a temporary table. */
            System.out.println("Realizando update do banco");
            String ddlCreate = "create temporary table miniatura_tmp(_id INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT, code text, name text, serie text, note text) ";
            db.execSQL(ddlCreate);

            String ddlInsert = "insert into miniatura_tmp(_id, code, name, serie, note) select _id, " +
                    "code, nome , serie, observacao from miniatura";
            db.execSQL(ddlInsert);
            ddlCreate = "drop table miniatura;";
            db.execSQL(ddlCreate);

            ddlCreate = "create table miniature(_id INTEGER PRIMARY KEY AUTOINCREMENT, code text, " +
                    "name text, serie text, note text, brand text, year text) ";
            db.execSQL(ddlCreate);

            // Upgraded rows get '' rather than null for brand and year. The empty-brand filters of
            // findByQuery and findByBrand("") match them as they match null.
            script = "insert into miniature(_id, code, name, serie, note, brand, year) select _id, " +
                    "code, name , serie, note, '', '' from miniatura_tmp;";
            db.execSQL(script);

            script = "drop table miniatura_tmp;";
            db.execSQL(script);

            System.out.println("Finalizando update do banco");
        }
    }

    /**
     * Method to delete all records.
     */
    public void deleteAll() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        SQLiteStatement deleteAll = writableDatabase
                .compileStatement("delete from " + TABLE_NAME);
        // AUTOINCREMENT counters are kept, so new _id values continue above the highest one ever
        // used.
        deleteAll.executeUpdateDelete();
        writableDatabase.close();
    }

    public MiniatureBean getLastRegisteredItem(){
        MiniatureBean retorno = null;
        SQLiteDatabase bd = getReadableDatabase();
        // AUTOINCREMENT never reuses ids, so the highest _id is the latest insert. An empty table
        // returns null.
        Cursor consulta = bd.rawQuery("SELECT code, name, _id " +
                "FROM miniature order by _id desc LIMIT 1 ", null);
        consulta.moveToFirst();
        if (consulta.getCount() > 0) {
            retorno = new MiniatureBean();
            retorno.setCode(consulta.getString(0));
            retorno.setName(consulta.getString(1));
            retorno.setId(consulta.getLong(2));
        }
        consulta.close();
        return retorno;
    }

    public HashMap<String, MiniatureBean> getLatestToOldest() {
        SQLiteDatabase bd = getReadableDatabase();
        MiniatureBean miniatureBean;
        HashMap<String, MiniatureBean> list = new HashMap<>();

        Cursor consulta = bd.rawQuery("SELECT _id, code, name, serie, note FROM " +
                "miniature order by _id desc ", null);
        consulta.moveToFirst();
        try {
            for (int i = 0; i < consulta.getCount(); i++) {
                miniatureBean = new MiniatureBean();
                miniatureBean.setId(consulta.getLong(0));
                miniatureBean.setCode(consulta.getString(1));
                miniatureBean.setName(consulta.getString(2));
                miniatureBean.setSerie(consulta.getString(3));
                miniatureBean.setNote(consulta.getString(4));
                // Keyed by code, so the HashMap does not keep the newest-first order, and
                // duplicate codes keep only the oldest row.
                list.put(miniatureBean.getCode(), miniatureBean);
                consulta.moveToNext();
            }
        } finally {
            consulta.close();
        }
        return list;
    }

    /**
     * Only the first row, the highest _id, goes into a map of one entry. An empty table gives an
     * empty map.
     */
    public HashMap<String, MiniatureBean> getLatest() {
        SQLiteDatabase bd = getReadableDatabase();
        MiniatureBean miniatureBean;
        HashMap<String, MiniatureBean> list = new HashMap<>();

        Cursor consulta = bd.rawQuery("SELECT _id, code, name, serie, note FROM " +
                "miniature order by _id desc ", null);
        try {
            if (consulta.moveToFirst()) {
                miniatureBean = new MiniatureBean();
                miniatureBean.setId(consulta.getLong(0));
                miniatureBean.setCode(consulta.getString(1));
                miniatureBean.setName(consulta.getString(2));
                miniatureBean.setSerie(consulta.getString(3));
                miniatureBean.setNote(consulta.getString(4));
                list.put(miniatureBean.getCode(), miniatureBean);
            }
        } finally {
            consulta.close();
        }
        return list;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Write-ahead logging is turned off only on API 28; other versions keep the platform
        // default.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }
    }
}
