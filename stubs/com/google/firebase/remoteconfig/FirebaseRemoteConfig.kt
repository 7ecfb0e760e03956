// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), an
// outside service. The values "on the server" are the ones last given to publish(); fetch() takes
// them, activate() makes the fetched values current, and getString() reads the current value, else
// the default, else "". Fetches are not throttled (the app sets a zero minimum fetch interval).
// State lives for the process, as with the real singleton.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private var defaults: Map<String, Any> = emptyMap()
    private var published: Map<String, Any> = emptyMap()
    private var fetched: Map<String, Any>? = null
    private var active: Map<String, Any> = emptyMap()

    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = HashMap(defaults)
        return Tasks.forResult<Void>(null)
    }

    /**
     * settings is ignored, while the real client applies its minimum fetch interval and timeout.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> =
        Tasks.forResult<Void>(null)

    @Synchronized
    fun fetch(): Task<Void> {
        fetched = HashMap(published)
        return Tasks.forResult<Void>(null)
    }

    /**
     * True when fetched values were made current, false when nothing was fetched since the last
     * activation.
     */
    @Synchronized
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        active = values
        fetched = null
        return Tasks.forResult(true)
    }

    @Synchronized
    fun getString(key: String): String = (active[key] ?: defaults[key])?.toString() ?: ""

    /**
     * For tests and the start: sets the values the next fetch() receives, replacing the ones
     * published before (an empty map withdraws them all).
     */
    @Synchronized
    fun publish(values: Map<String, Any>) {
        published = HashMap(values)
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
