/*
 * Wraps the Drive v3 client so backup and restore can find or make folders, upload a file, search
 * by name and download content. Every public call runs its blocking request on one shared
 * single-thread executor, so calls never overlap and run in the order they were made, and each
 * returns a Task holding the result or the thrown exception. The searches share one list helper
 * that asks only for id, name and mime type, newest modification first, and turns each hit into a
 * GoogleDriveFileHolder.
 */
package br.com.weltavo.googledrive

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener
import com.google.api.client.http.FileContent
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Drive REST v3 calls used by the backup and restore. Each call runs on the helper's own
 * background thread and returns a Task.
 */
class DriveServiceHelper(private val mDriveService: Drive) {

    /**
     * One thread for every call, so a long download delays any call queued behind it.
     */
    private val mExecutor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Returns the first folder with this name (inside parentFolderId when given), creating it
     * when there is none. The name is one folder name, even when it contains "/".
     */
    fun createFolderIfNotExist(folderName: String, parentFolderId: String?): Task<GoogleDriveFileHolder> =
        Tasks.call(mExecutor) {
            // Looking first makes repeat calls reuse the folder; with several matches the most
            // recently modified one is returned, since list sorts that way.
            val found = list(folderQuery(folderName, parentFolderId))
            if (found.isNotEmpty()) {
                found[0]
            } else {
                val metadata = com.google.api.services.drive.model.File()
                    .setName(folderName)
                    .setMimeType(FOLDER_MIME_TYPE)
                    .setParents(parentFolderId?.let { listOf(it) })
                // setFields trims the reply to id, name and mimeType, all that holder reads.
                holder(mDriveService.files().create(metadata).setFields(FIELDS).execute())
            }
        }

    /**
     * Uploads the file under its own name into folderId (My Drive's root when null).
     */
    fun uploadFile(file: File, mimeType: String, folderId: String?): Task<GoogleDriveFileHolder> =
        Tasks.call(mExecutor) {
            val metadata = com.google.api.services.drive.model.File()
                .setName(file.name)
                .setMimeType(mimeType)
                .setParents(folderId?.let { listOf(it) })
            val create = mDriveService.files().create(metadata, FileContent(mimeType, file)).setFields(FIELDS)
            // One multipart request instead of a resumable session.
            create.mediaHttpUploader.isDirectUploadEnabled = true
            holder(create.execute())
        }

    /**
     * No parent is given, so non-trashed folders of that name in any location are returned, newest
     * first.
     */
    fun searchFolder(name: String): Task<List<GoogleDriveFileHolder>> =
        Tasks.call(mExecutor) { list(folderQuery(name, null)) }

    /**
     * Files with this name and type in the folder, the most recently modified first.
     */
    fun searchFile(name: String, mimeType: String, folderId: String): Task<List<GoogleDriveFileHolder>> =
        Tasks.call(mExecutor) {
            list("name='$name' and mimeType='$mimeType' and '$folderId' in parents and trashed=false")
        }

    /**
     * Writes the content of the Drive file fileId to target, reporting progress to listener.
     */
    fun downloadFile(target: File, fileId: String, listener: MediaHttpDownloaderProgressListener): Task<*> =
        Tasks.call(mExecutor) {
            // files().get alone fetches metadata; executeMediaAndDownloadTo requests the file's
            // content instead.
            val get = mDriveService.files().get(fileId)
            // The listener is called on the executor thread while the download runs, not on the
            // main thread.
            get.mediaHttpDownloader.progressListener = listener
            // Opening target truncates it, and use closes the stream even when the download
            // throws.
            FileOutputStream(target).use { get.executeMediaAndDownloadTo(it) }
            // The Task carries no value; callers learn only success or failure.
            null
        }

    /**
     * Example: name Backup with parent P gives mimeType='application/vnd.google-apps.folder' and
     * name='Backup' and trashed=false and 'P' in parents.
     */
    private fun folderQuery(name: String, parentFolderId: String?): String =
        "mimeType='$FOLDER_MIME_TYPE' and name='$name' and trashed=false" +
            (parentFolderId?.let { " and '$it' in parents" } ?: "")

    /**
     * A reply with no files list becomes an empty list, so callers never get null.
     */
    private fun list(query: String): List<GoogleDriveFileHolder> =
        mDriveService.files().list()
            .setQ(query)
            .setSpaces("drive")
            .setOrderBy("modifiedTime desc")
            .setFields("files($FIELDS)")
            .execute()
            .files.orEmpty()
            .map { holder(it) }

    private fun holder(file: com.google.api.services.drive.model.File) =
        GoogleDriveFileHolder(file.id, file.name, file.mimeType)

    companion object {
        private const val FOLDER_MIME_TYPE = "application/vnd.google-apps.folder"
        private const val FIELDS = "id, name, mimeType"

        /**
         * System property that points the Drive client at another server (its root URL, ending
         * in "/"). Unset means Google's own endpoint.
         */
        const val ROOT_URL_PROPERTY = "weltavo.drive.rootUrl"

        /**
         * Builds the Drive v3 client for the signed-in account. Each request carries the
         * account's email as its bearer credential (none without an account, which the server
         * refuses). Google's own endpoint wants an OAuth access token, which only Google Play
         * services issue (GoogleAccountCredential); this build has no Play services, so only a
         * server set through ROOT_URL_PROPERTY accepts it. context is not used.
         */
        @JvmStatic
        fun getGoogleDriveService(context: Context, account: GoogleSignInAccount?, appName: String): Drive {
            val credential = HttpRequestInitializer { request ->
                account?.email?.let { request.headers.authorization = "Bearer $it" }
            }
            val builder = Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setApplicationName(appName)
            // The property is read only while building, so setting it later does not move an
            // existing client.
            System.getProperty(ROOT_URL_PROPERTY)?.let { builder.setRootUrl(it) }
            return builder.build()
        }
    }
}
