/*
 * Runs the menu's row count, database backup and database restore, and reports each outcome as a
 * ResultOf posted to LiveData. A backup copies the database file to a .bkp file under
 * MainActivity.BASE_PATH and zips the pictures folder next to it. A restore first checks the .bkp
 * file and empties the repository, then copies the .bkp over the database file and unzips the
 * pictures back. releaseDatabaseToBackup runs a full WAL checkpoint so committed data sits in the
 * main file that doBackup copies.
 */
package br.com.weltavo.ui.menu

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import br.com.weltavo.dao.CollectionRepository
import br.com.weltavo.ui.home.MainActivity
import br.com.weltavo.util.ZipManager
import br.com.weltavo.viewmodel.ResultOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.launch

class MenuViewModel(
    private val miniatureRepository: CollectionRepository
) : ViewModel() {

    private val _totalRecords = MutableLiveData<ResultOf<Int>>()
    val totalRecords: LiveData<ResultOf<Int>> = _totalRecords


    private val _restoreDone = MutableLiveData<ResultOf<Boolean>>()
    val restoreDone: LiveData<ResultOf<Boolean>> = _restoreDone


    private val _backupDone = MutableLiveData<ResultOf<Boolean>>()
    val backupDone: LiveData<ResultOf<Boolean>> = _backupDone


    private val _releaseDatabaseToBackup = MutableLiveData<ResultOf<Int>>()
    val releaseDatabaseToBackup: LiveData<ResultOf<Int>> = _releaseDatabaseToBackup


    fun getTotalRecords() = viewModelScope.launch {
         val result = runCatching {
            miniatureRepository.getTotalRecords()
        }
        // Only one of the two posts runs, because runCatching holds either a value or an
        // exception.
        result.onSuccess { _totalRecords.postValue(ResultOf.Success(it)) }
        result.exceptionOrNull()?.let { _totalRecords.postValue( ResultOf.Error(it)) }
    }

    /**
     * A missing or unreadable backup file or a failed deleteAll posts Success(false), not Error, and
     * leaves the rows in place. A failure while copying or unzipping posts Error.
     */
    fun restoreBackup() = viewModelScope.launch {
        // This first stage only checks the backup and clears the rows; the file copy starts only
        // if it succeeds.
        val result = runCatching {
            val backupDB = File(MainActivity.BASE_PATH + "/MiniWheels/backup/miniwheels.bkp")

            if (!backupDB.exists() || backupDB.isDirectory || !backupDB.canRead()){
                // This bare Exception only marks the stage as failed, and the check below turns it
                // into Success(false).
                throw Exception()
            }

            // The checked file is kept here so the nested coroutine can open it after this block
            // ends.
            backupDBValid = backupDB
            miniatureRepository.deleteAll()
        }

        result.onSuccess {
            // The copy runs in a second coroutine, started only after deleteAll has returned.
            viewModelScope.launch {
                val resultRestore = runCatching {
                    val dataDirectory = Environment.getDataDirectory()
                    val db = File(dataDirectory, "/data/br.com.weltavo/databases/miniwheels.db")
                        try {
                            val dbShm = File(dataDirectory, "/data/br.com.weltavo/databases/miniwheels.db-shm")
                            val dbWal = File(dataDirectory, "/data/br.com.weltavo/databases/miniwheels.db-wal")

                            // The old -shm and -wal files are removed so no write-ahead log from
                            // the replaced database sits next to the copied file.
                            if(dbShm.exists()){
                                dbShm.delete()
                            }

                            if(dbWal.exists()){
                                dbWal.delete()
                            }

                            // The backup is opened first, so a backup that cannot be read
                            // leaves the database file as it was.
                            val sourceDB = FileInputStream(backupDBValid).channel
                            // FileOutputStream truncates the existing database file before the
                            // bytes are written.
                            val destDb = FileOutputStream(db).channel
                            // This copies sourceDB.size() bytes into the database file, starting
                            // at position 0.
                            destDb.transferFrom(sourceDB, 0, sourceDB.size())
                            destDb.close()
                            sourceDB.close()

                            val zip = ZipManager()
                            zip.unzip(
                                zipFilePath = MainActivity.BASE_PATH + "/MiniWheels/backup/images.zip",
                                location = "${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/"
                            )

                        }catch (e: Exception){
                            // Any copy or unzip failure is rethrown as a bare Exception, so the
                            // posted Error carries no cause or message.
                            throw Exception()
                        }
                }

                resultRestore.onSuccess { _restoreDone.postValue(ResultOf.Success(true)) }
                resultRestore.exceptionOrNull()?.let { _restoreDone.postValue(ResultOf.Error(it)) }
            }
        }

        if (result.isFailure){
            // A failure in the first stage reports Success(false), so observers must check the
            // Boolean as well as the Error case.
            _restoreDone.postValue( ResultOf.Success(false))
        }
    }


    fun releaseDatabaseToBackup() = viewModelScope.launch {
        val resultRelease = runCatching {
            // A full checkpoint writes WAL pages back into miniwheels.db, which doBackup then
            // copies byte for byte.
            val backupQuery = "pragma wal_checkpoint(full)"
            val query = SimpleSQLiteQuery(backupQuery)
            miniatureRepository.checkpoint(query)
        }

        resultRelease.onSuccess { _releaseDatabaseToBackup.postValue(ResultOf.Success(it)) }
        resultRelease.exceptionOrNull()?.let { _releaseDatabaseToBackup.postValue(ResultOf.Error(it)) }
    }


    fun doBackup() = viewModelScope.launch {
        val resultBackup = runCatching {
            val dirBackup = File(MainActivity.BASE_PATH + "/MiniWheels/backup")
            if (!dirBackup.exists()) {
                // The result of mkdirs is not checked; if the folder is still missing, the
                // FileOutputStream below throws and Error is posted.
                dirBackup.mkdirs()
            }

            val directory = Environment.getDataDirectory()
            val db = File(directory, "/data/br.com.weltavo/databases/miniwheels.db")
            val backup = File(MainActivity.BASE_PATH + "/MiniWheels/backup/miniwheels.bkp")

            val src = FileInputStream(db).channel
            // Any earlier .bkp file is overwritten.
            val dst = FileOutputStream(backup).channel
            dst.transferFrom(src, 0, src.size())
            src.close()
            dst.close()

            // listFiles returns null when the folder is missing: the zip then holds no pictures.
            val files = File(MainActivity.BASE_PATH + "/MiniWheels/media/Miniwheels Images/").listFiles().orEmpty()
            val arrayOfStrings = files.map {
                it.absolutePath
            }.toTypedArray()
            val zip = ZipManager()
            zip.zip(
                files = arrayOfStrings,
                zipFile = MainActivity.BASE_PATH + "/MiniWheels/backup/images.zip"
            )
        }

        resultBackup.onSuccess { _backupDone.postValue(ResultOf.Success(true)) }
        resultBackup.exceptionOrNull()?.let { _backupDone.postValue( ResultOf.Error(it)) }
    }

    /**
     * This is set only in restoreBackup, after the file checks pass; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backupDBValid: File
}
