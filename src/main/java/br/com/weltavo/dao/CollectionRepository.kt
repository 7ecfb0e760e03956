/*
 * Hands each miniature operation straight to the DAO and adds nothing beyond wrapping raw SQL
 * strings in a SimpleSQLiteQuery. Every method suspends, so callers must run it inside a
 * coroutine.
 */
package br.com.weltavo.dao

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class CollectionRepository(private val miniatureDAO: NewMiniatureDAO) {

    suspend fun insertMiniature(miniature: MiniatureEntity){
        miniatureDAO.insertMiniature(miniature)
    }

    suspend fun updateMiniature(miniature: MiniatureEntity){
        miniatureDAO.updateMiniature(miniature)
    }

    suspend fun delete(miniature: MiniatureEntity){
        miniatureDAO.delete(miniature)
    }

    suspend fun findByCode(code: String): MiniatureEntity?{
        return miniatureDAO.findByCode(code)
    }

    /**
     * Returns null when the table is empty, because max over no rows is NULL.
     */
    suspend fun findLastMiniatureId(): Long?{
        return miniatureDAO.findLastMiniature()
    }

    /**
     * Each argument goes into an SQL LIKE, so callers supply their own wildcards: passing '%' for
     * a field matches any non-NULL value, while a plain string matches only that value (ASCII case
     * ignored).
     */
    suspend fun findByFields(
            code: String, name: String, series : String,
            note : String, brand : String, year : String): List<MiniatureEntity>{

        return miniatureDAO.findByFields(code,name,series, note,brand, year)
    }

    suspend fun getTotalRecords() : Int{
        return miniatureDAO.getTotalRecords()
    }

    suspend fun deleteAll(){
        miniatureDAO.deleteAll()
    }

    suspend fun getAll(): List<MiniatureEntity>{
        return miniatureDAO.getAll()
    }
    /**
     * The string runs as-is with no bound arguments, and its columns must map onto MiniatureEntity
     * fields.
     */
    suspend fun findByQuery(query: String): List<MiniatureEntity>{
        return miniatureDAO.findByQuery(SimpleSQLiteQuery(query))
    }

    /**
     * Returns the first column of the first result row as an Int.
     */
    suspend fun checkpoint(simpleSQLiteQuery: SupportSQLiteQuery): Int{
        return miniatureDAO.checkpoint(simpleSQLiteQuery)
    }

}
