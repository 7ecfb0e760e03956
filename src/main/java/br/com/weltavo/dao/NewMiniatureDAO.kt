/*
 * Room DAO for the miniature table. Room generates the implementation and turns each annotated
 * suspend method into SQL that it runs on its own executor.
 */
package br.com.weltavo.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface NewMiniatureDAO {

    /**
     * IGNORE skips, without an error, a row whose _id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMiniature(miniature: MiniatureEntity)

    @Update
    suspend fun updateMiniature(miniature: MiniatureEntity)

    @Delete
    suspend fun delete(miniature: MiniatureEntity)

    /**
     * Returns null when no row has this code, and only the first row when several do.
     */
    @Query("SELECT * FROM miniature WHERE code = :code")
    suspend fun findByCode(code: String): MiniatureEntity?

    @Query("SELECT max(_id) FROM miniature")
    suspend fun findLastMiniature(): Long?

    @Query("SELECT * FROM miniature WHERE code LIKE :code AND name LIKE :name AND serie LIKE :serie AND note LIKE :note AND brand LIKE :brand AND year LIKE :year")
    suspend fun findByFields(code: String, name: String, serie : String, note : String, brand : String, year : String): List<MiniatureEntity>

    /**
     * COUNT(*) yields 0 on an empty table, so this never needs to be nullable.
     */
    @Query("SELECT COUNT(*) FROM miniature;")
    suspend fun getTotalRecords() : Int

    @Query("delete from miniature;")
    suspend fun deleteAll()

    @Query("SELECT * FROM miniature")
    suspend fun getAll(): List<MiniatureEntity>


    /**
     * Room cannot check raw SQL at compile time; result columns are matched to entity fields by
     * name.
     */
    @RawQuery
    suspend fun findByQuery(query: SupportSQLiteQuery): List<MiniatureEntity>

    /**
     * Room reads the first column of the first row as the Int result.
     */
    @RawQuery
    suspend fun checkpoint(supportSQLiteQuery: SupportSQLiteQuery): Int


}
