/*
 * Room entity for one wish-list row; its columns match the wishlist table that the 5-to-6
 * migration creates.
 */
package br.com.weltavo.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 or null marks the row as new, so on insert Room lets SQLite assign the next _id.
 */
@Entity(tableName = "wishlist")
data class WishListEntity (
        @ColumnInfo()
        var code : String?,

        @ColumnInfo()
        var name : String?,

        @ColumnInfo()
        var serie : String?,

        @ColumnInfo()
        var note : String?,

        @ColumnInfo()
        var brand : String?,

        @ColumnInfo()
        var year : String?,

        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "_id")
        var id : Long? = 0L

)
