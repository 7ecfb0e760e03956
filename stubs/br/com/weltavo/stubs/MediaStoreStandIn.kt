// Stand-in for Android's media provider (authority "media"), which Robolectric does not have:
// answers MediaStore.Images.Media.EXTERNAL_CONTENT_URI from the image files on disk under the
// external storage and the app's external media folders (whether or not a folder holds a
// .nomedia file). Rows are made afresh from disk for each call, oldest file first, and the
// caller's selection, arguments and sort order run as given in SQLite. Not in the manifest: tests
// and the start register it, e.g. Robolectric.setupContentProvider(MediaStoreStandIn::class.java,
// MediaStore.AUTHORITY).
package br.com.weltavo.stubs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.provider.BaseColumns
import android.provider.MediaStore
import java.io.File

class MediaStoreStandIn : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE $TABLE (${BaseColumns._ID} INTEGER PRIMARY KEY, ${MediaStore.MediaColumns.DATA} TEXT, " +
                "${MediaStore.MediaColumns.DISPLAY_NAME} TEXT, ${MediaStore.MediaColumns.SIZE} INTEGER, " +
                "${MediaStore.MediaColumns.TITLE} TEXT)"
        )
        return true
    }

    @Synchronized
    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor {
        loadImages(uri)
        val cursor = db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder)
        // Reads the rows now, before a later call replaces them.
        cursor.count
        return cursor
    }

    /**
     * Deletes the matching images' files with their rows, as the media provider does.
     */
    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        loadImages(uri)
        db.query(TABLE, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null, null, null).use {
            while (it.moveToNext()) File(it.getString(0)).delete()
        }
        return db.delete(TABLE, selection, selectionArgs)
    }

    /**
     * Any insert throws here, unlike Android's media provider, which adds the row and returns its
     * content Uri.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        throw UnsupportedOperationException("The media stand-in does not insert")

    /**
     * Any update throws here, where Android's media provider changes the matching rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("The media stand-in does not update")

    override fun getType(uri: Uri): String? = null

    private fun loadImages(uri: Uri) {
        // Any Uri other than the external images one throws IllegalArgumentException in this stub,
        // while Android's media provider also answers other volumes and audio and video Uris.
        require(uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) { "Unknown URI $uri" }
        // The media folders first, so their files keep the path form the app builds from them.
        val roots = context!!.externalMediaDirs.filterNotNull() + Environment.getExternalStorageDirectory()
        val seen = HashSet<String>()
        val images = roots.flatMap { root -> root.walkTopDown().filter { it.isFile && it.extension.lowercase() in IMAGE_EXTENSIONS } }
            .filter { seen.add(it.canonicalPath) }
            .sortedWith(compareBy({ it.lastModified() }, { it.path }))
        db.delete(TABLE, null, null)
        for (file in images) {
            db.insert(TABLE, null, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                put(MediaStore.MediaColumns.SIZE, file.length())
                put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
            })
        }
    }

    companion object {
        private const val TABLE = "images"
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
    }
}
