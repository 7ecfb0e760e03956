// Stand-in for Firebase Realtime Database's DatabaseReference
// (com.google.firebase.database.DatabaseReference), an outside service: a path into the in-memory
// stand-in database.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>
) {

    /**
     * The location at pathString below this one; pathString may hold several keys split by "/".
     */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + pathString.split("/").filter { it.isNotEmpty() })

    fun setValue(value: Any?): Task<Void> {
        database.write(path, value)
        // Completes at once, while the real task completes only when the server has accepted the
        // write.
        return Tasks.forResult<Void>(null)
    }

    /**
     * For tests: the value stored at this location (the object written, or a map for a location
     * with children), null when there is none.
     */
    val value: Any?
        get() = database.read(path)
}
