/*
 * Packs a list of files into one zip archive, and extracts an archive into a directory. Both
 * methods stream the data through fixed-size byte buffers. They share no state beyond the buffer
 * size used by zip, so an instance can be used for either direction in any order.
 */
package br.com.weltavo.util

import android.util.Log

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class ZipManager {
    /**
     * Sets both the read buffer and the BufferedInputStream size in zip; unzip uses its own
     * 8192-byte buffer.
     */
    private val BUFFER_SIZE = 6 * 1024


    @Throws(IOException::class)
    fun zip(files: Array<String>, zipFile: String?) {
        val dest = FileOutputStream(zipFile)
        val out = ZipOutputStream(BufferedOutputStream(
            dest))
        try {
            val data = ByteArray(BUFFER_SIZE)
            for (i in files.indices) {
                val fi = FileInputStream(files[i])
                val origin = BufferedInputStream(fi, BUFFER_SIZE)
                try {
                    // Entries are stored flat: only the text after the last slash is kept, so
                    // /a/b/c.jpg becomes c.jpg, and a path with no slash is kept whole. Two inputs
                    // with the same file name make putNextEntry throw ZipException.
                    val entry = ZipEntry(files[i].substring(files[i].lastIndexOf("/") + 1))
                    out.putNextEntry(entry)
                    var count: Int
                    while (origin.read(data, 0, BUFFER_SIZE).also { count = it } != -1) {
                        out.write(data, 0, count)
                    }
                } finally {
                    origin.close()
                }
            }
        } finally {
            // Closing the zip stream also writes the archive's central directory. This runs even
            // when reading an input file fails.
            out.close()
        }
    }

    /**
     * When zipFilePath does not exist, nothing happens. Any exception inside, including the
     * directory check, is logged and passed to the caller; the archive is closed either way.
     */
    @Throws(IOException::class)
    fun unzip(zipFilePath: String?, location: String) {
        val f = File(zipFilePath)
        if (f.exists()) {
            var zin: ZipInputStream? = null
            try {
                zin = ZipInputStream(
                    BufferedInputStream(
                        FileInputStream(
                            zipFilePath
                        )
                    )
                )
                val buffer = ByteArray(8192)
                var ze: ZipEntry? = null
                // Compares canonical paths so that .. segments are resolved first. With location
                // /data/x, the entry ../y resolves to /data/y and is rejected. The added separator
                // stops /data/xy from passing as a child of /data/x.
                val basePath = File(location).canonicalPath
                while (zin.nextEntry.also { ze = it } != null) {
                    val unzipFile = File(location, ze!!.name)
                    val unzipPath = unzipFile.canonicalPath
                    if (unzipPath != basePath && !unzipPath.startsWith(basePath + File.separator)) {
                        throw IOException("Entry is outside of the target directory: " + ze!!.name)
                    }
                    // the entry itself for directories, otherwise its parent directory
                    val dir: File = if (ze!!.isDirectory) unzipFile else unzipFile.parentFile
                    // A false result from mkdirs counts as failure only when isDirectory has
                    // already shown that the directory does not exist.
                    if (!dir.isDirectory && !dir.mkdirs()) {
                        throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                    }
                    if (!ze!!.isDirectory) {
                        // unzip the file
                        val out = FileOutputStream(unzipFile)
                        try {
                            var c: Int
                            while (zin.read(buffer).also { c = it } != -1) {
                                out.write(buffer, 0, c)
                            }
                            zin.closeEntry()
                        } finally {
                            out.close()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("UNZIP", e.message.toString())
                throw e
            } finally {
                zin?.close()
            }
        }
    }

}
