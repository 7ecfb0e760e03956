/*
 * Accepts a file name only when it ends with the suffix given at construction; the directory is
 * ignored.
 */
package br.com.weltavo.ui.search

import java.io.File
import java.io.FilenameFilter

class GenericExtFilter(private val ext: String) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        return name.endsWith(ext)
    }
}
