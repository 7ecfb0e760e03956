/*
 * Reads a whole asset file as text into a StringBuilder; on IOException it prints the stack trace
 * and returns null.
 */
package br.com.weltavo.util.service

import android.content.Context
import java.io.IOException

class RetrieveContentFromFile {

    fun getDataFromFile(context: Context, fileName: String): StringBuilder? {
        return try {
            context.assets.open(fileName).bufferedReader().use {
                StringBuilder(it.readText())
            }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            null
        }
    }
}
