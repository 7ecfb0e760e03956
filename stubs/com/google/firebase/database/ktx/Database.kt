// Stand-in for the Firebase Realtime Database Kotlin extension (com.google.firebase.database.ktx),
// an outside service: `Firebase.database` gives the in-memory stand-in database.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
