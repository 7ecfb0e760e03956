// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase), an
// outside service: a tree held in memory for the process. A location with children is a map from
// child key to its value; a written value is kept as the object given.
package com.google.firebase.database

class FirebaseDatabase private constructor() {

    private var root: Any? = null

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    /**
     * Puts value at path; a value met on the way becomes a location with children. A null value
     * removes the location, and parents left without children go too.
     */
    @Synchronized
    internal fun write(path: List<String>, value: Any?) {
        // Keys are not checked, while the real database rejects keys containing '.', '#', '$', '['
        // or ']'.
        root = withValue(root, path, value)
    }

    @Synchronized
    internal fun read(path: List<String>): Any? =
        path.fold(root) { node, key -> (node as? Map<*, *>)?.get(key) }

    private fun withValue(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val children = HashMap<Any?, Any?>((node as? Map<*, *>).orEmpty())
        val child = withValue(children[path[0]], path.drop(1), value)
        if (child == null) children.remove(path[0]) else children[path[0]] = child
        return children.ifEmpty { null }
    }

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
