/*
 * Firebase record of an email and allowed flag; unknown stored fields are ignored.
 */
package br.com.weltavo.bean

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class User(
        val email: String? = null,
        val allowed: Boolean?
)
