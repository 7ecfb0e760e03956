/*
 * Room DAO for the wishlist table. It offers the same insert, update, delete and lookup operations
 * as the miniature DAO, plus a raw query method.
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
interface WishListDAO {

    /**
     * A row whose _id already exists is skipped rather than replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWishList(wishList: WishListEntity)

    @Update
    suspend fun updateWishList(wishList: WishListEntity)

    @Delete
    suspend fun delete(wishList: WishListEntity)

    /**
     * Null when no wishlist row has this code.
     */
    @Query("SELECT * FROM wishlist WHERE code = :code")
    suspend fun findByCode(code: String): WishListEntity?

    @Query("SELECT max(_id) FROM wishlist")
    suspend fun findLastMiniatureInWishList(): Long?


    @Query("SELECT * FROM wishlist")
    suspend fun getAll(): List<WishListEntity>


    /**
     * Rows returned by the raw SQL are mapped to MiniatureEntity by column name.
     */
    @RawQuery
    suspend fun findByQuery(query: SupportSQLiteQuery): List<MiniatureEntity>

}
