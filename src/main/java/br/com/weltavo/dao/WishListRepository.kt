/*
 * Passes wish-list operations straight to WishListDAO. The insert and update methods carry
 * miniature names but write wishlist rows.
 */
package br.com.weltavo.dao

import androidx.sqlite.db.SimpleSQLiteQuery

class WishListRepository(private val wishListDAO: WishListDAO) {

    suspend fun insertMiniature(wishList: WishListEntity){
        wishListDAO.insertWishList(wishList)
    }

    suspend fun updateMiniature(wishList: WishListEntity){
        wishListDAO.updateWishList(wishList)
    }

    suspend fun delete(wishList: WishListEntity){
        wishListDAO.delete(wishList)
    }

    suspend fun findByCode(code: String): WishListEntity?{
        return wishListDAO.findByCode(code)
    }

    suspend fun getAll(): List<WishListEntity>{
        return wishListDAO.getAll()
    }

    /**
     * The string is wrapped without bound arguments, and its rows come back as MiniatureEntity
     * objects.
     */
    suspend fun findByQuery(query: String): List<MiniatureEntity>{
        return wishListDAO.findByQuery(SimpleSQLiteQuery(query))
    }

}
