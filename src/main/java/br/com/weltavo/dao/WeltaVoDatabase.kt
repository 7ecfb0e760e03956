/*
 * Declares the Room database at version 7 over the miniature and wishlist tables and hands out one
 * shared instance through getDatabase. When an older file is opened, Room chains the registered
 * migrations to bring it up to version 7. If no chain covers the installed version,
 * fallbackToDestructiveMigration makes Room drop and recreate the tables, and their rows are lost.
 */
package br.com.weltavo.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [MiniatureEntity::class, WishListEntity::class], version = 7, exportSchema = false)
abstract class WeltaVoDatabase : RoomDatabase() {

    abstract fun miniatureDao() : NewMiniatureDAO
    abstract fun wishListDao() : WishListDAO

    companion object{
        @Volatile
        var INSTANCE : WeltaVoDatabase? = null

        // Renames the old "miniatura" table to "miniature" and adds the brand and year columns
        val MIGRATION_1_2: Migration = object : Migration(4, 5) {
            // Room runs this only when going from version 4 to 5. Rows pass through a temporary
            // table so the old columns nome and observacao land in name and note with their _id
            // unchanged. Brand and year start as empty strings, not NULL, so '%' searches in
            // findByFields still match those rows.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("create temporary table miniatura_tmp(_id INTEGER PRIMARY KEY AUTOINCREMENT, code text, name text, serie text, note text) ")
                database.execSQL("insert into miniatura_tmp(_id, code, name, serie, note) select _id, code, nome , serie, observacao from miniatura")
                database.execSQL("drop table miniatura;")
                database.execSQL("create table miniature(_id INTEGER PRIMARY KEY AUTOINCREMENT, code text, name text, serie text, note text, brand text, year text) ")
                database.execSQL("insert into miniature(_id, code, name, serie, note, brand, year) select _id, code, name , serie, note, '', '' from miniatura_tmp;")
                database.execSQL("drop table miniatura_tmp;")
            }
        }

        val MIGRATION_4_5  = object : Migration(4,5){
            override fun migrate(database: SupportSQLiteDatabase) {


            }

        }

        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this step succeed even if a wishlist table is already
                // present.
                database.execSQL("create table IF NOT EXISTS  wishlist(_id INTEGER PRIMARY KEY AUTOINCREMENT, code text, name text, serie text, note text, brand text, year text) ")
            }
        }

        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get number 1 from the column default.
                database.execSQL("ALTER TABLE miniature ADD number INTEGER DEFAULT 1")
            }
        }

        fun getDatabase(context: Context) : WeltaVoDatabase {
            // Fast path: returns the stored instance without locking, and only takes the
            // companion's lock to build one when INSTANCE is null.
            return INSTANCE ?: synchronized(this) {
                // The application context is passed, so the database does not keep a reference to
                // the caller's Activity.
                val instance = Room.databaseBuilder(
                        context.applicationContext,
                        WeltaVoDatabase::class.java,
                        "miniwheels.db"
                ).fallbackToDestructiveMigration()
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_5_6)
                        .addMigrations(MIGRATION_6_7)
                        .build()
                INSTANCE = instance
                instance
            }
        }
    }

}
