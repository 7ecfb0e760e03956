/*
 * Continues a Drive restore once the search for the backup database file has returned. It
 * downloads the first match into the local backup folder, searches the folder given at
 * construction for images.zip, downloads that as well and then asks the fragment's view model to
 * restore. Each failure hides the fragment's progress views and clears FLAG_NOT_TOUCHABLE so the
 * screen takes touches again. When the first search found nothing, it offers a restore from local
 * files instead. It works through the fragment's Drive helper, binding and view model, so
 * mDriveServiceHelper must be set and the fragment's view must exist when invoke runs.
 */
package br.com.weltavo.ui.menu

import android.app.DialogFragment
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import br.com.weltavo.R
import br.com.weltavo.dialog.ConfirmRestoreLocalBackupDialogFragment
import br.com.weltavo.googledrive.GoogleDriveFileHolder
import br.com.weltavo.ui.home.MainActivity
import com.google.gson.Gson

/**
 * folder holds the results of a folder search, and only its first entry is read; it must not be
 * empty once the backup file has been found.
 */
class BackupDownloadCallback(
    private val fragment: MenuFragment,
    private val backupDBName: String,
    private val folder: List<GoogleDriveFileHolder>
) : (List<GoogleDriveFileHolder>) -> Unit {
    override fun invoke(files: List<GoogleDriveFileHolder>) {
        val gson = Gson()

        Log.d(MenuFragment.TAG, "onSuccess: "+gson.toJson(files))

        // This is the same local folder that the fragment's BackupTask writes to, under the name
        // passed in as backupDBName.
        val localFile = java.io.File(MainActivity.BASE_PATH + "/MiniWheels/backup/"+backupDBName)
        if (files.isNotEmpty()) {
            // Only the first search result is downloaded; any other matches are ignored.
            fragment.mDriveServiceHelper.downloadFile(
                localFile,
                files[0].id, MenuFragment.DownloadProgressListener()
            )
                .addOnSuccessListener {

                    // An empty images.zip search result skips both the image download and the
                    // restore, and gives the screen back.
                    val callbackImagesSuccess: (List<GoogleDriveFileHolder>) -> Unit = {
                        val gson = Gson()

                        Log.d(MenuFragment.TAG, "onSuccess: "+gson.toJson(it))

                        val localFile = java.io.File(MainActivity.BASE_PATH + "/MiniWheels/backup/images.zip")
                        if (it.isNotEmpty()) {
                            // Runs only after the database download has succeeded, so a restore
                            // never starts with the images but without the records.
                            fragment.mDriveServiceHelper.downloadFile(
                                localFile,
                                it[0].id, MenuFragment.ImagesDownloadProgressListener()
                            )
                                .addOnSuccessListener {
                                    val gson = Gson()
                                    Log.d(MenuFragment.TAG, "onSuccess: "+gson.toJson(it))
                                    //SUCESSO!! RESTAURAR BACKUP AGORA
                                    fragment.menuViewModel.restoreBackup()
                                }.addOnFailureListener {
                                    // A failed images download stops here, and the database file
                                    // already downloaded stays on disk.
                                    Log.e(MenuFragment.TAG, "onFailure: " + it.message)
                                    fragment.binding.progressBar.visibility = View.GONE
                                    fragment.binding.textProgressBar.visibility = View.GONE
                                    fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                                }
                        } else {
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.binding.textProgressBar.visibility = View.GONE
                            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        }
                    }
                    val callbackImagesError: (java.lang.Exception) -> Unit = {
                        Log.e(MenuFragment.TAG, "onFailure: " + it.message)
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.textProgressBar.visibility = View.GONE
                        fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }

                    // images.zip is looked for in the same Drive folder as the backup file, using
                    // folder[0].
                    fragment.mDriveServiceHelper.searchFile("images.zip", "application/zip", folder[0].id)
                        .addOnSuccessListener(callbackImagesSuccess)
                        .addOnFailureListener(callbackImagesError)

                }.addOnFailureListener {
                    // The database download failed: the screen is unlocked and no image search
                    // takes place.
                    Log.e(MenuFragment.TAG, "onFailure: " + it.message)
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.textProgressBar.visibility = View.GONE
                    fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
        } else {
            //ARQUIVO DE BACKUP NÃO ENCONTRADO, RESTAURAR LOCAL
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.textProgressBar.visibility = View.GONE
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

            // API 28 and up get the fragment's local-restore bottom sheet; older levels get a
            // dialog fragment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                fragment.showLocalRestoreBottomSheet()
            } else {
                val dialog = ConfirmRestoreLocalBackupDialogFragment()
                // The fragment is the dialog's listener, and it implements importLocalDB from that
                // dialog's interface.
                dialog.listener = fragment
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
                dialog.show(fragment.requireActivity().fragmentManager, "Confirm change dialog")            }
        }
    }

}
