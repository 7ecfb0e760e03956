package br.com.weltavo.googledrive

/**
 * A Drive file or folder as DriveServiceHelper returns it.
 */
data class GoogleDriveFileHolder(
    val id: String,
    val name: String? = null,
    val mimeType: String? = null
)
