/*
 * Keeps one lazily opened Room database for the app process and builds the collection and
 * wish-list repositories from its two DAOs on first use. It also gives CameraX the default Camera2
 * configuration, with logging limited to errors.
 */
package br.com.weltavo.application

import android.app.Application
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import br.com.weltavo.dao.CollectionRepository
import br.com.weltavo.dao.WeltaVoDatabase
import br.com.weltavo.dao.WishListRepository

class WeltaVoApplication : Application(), CameraXConfig.Provider {

    /**
     * Opened on first access, and reading either repository triggers this, because each one asks
     * the database for its DAO.
     */
    val database : WeltaVoDatabase by lazy { WeltaVoDatabase.getDatabase(this) }
    val collectionRepository : CollectionRepository by lazy { CollectionRepository(database.miniatureDao()) }
    val wishListRepository : WishListRepository by lazy { WishListRepository(database.wishListDao()) }

    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setMinimumLoggingLevel(Log.ERROR)
            .build()
    }
}
