package br.com.weltavo.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns mirror the miniature table of schema version 7 (number was added by the 6→7 migration).
 */
@Entity(tableName = "miniature")
data class MiniatureEntity (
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

        @ColumnInfo()
        var number : Int?,

        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "_id")
        var id : Long? = 0L

)
