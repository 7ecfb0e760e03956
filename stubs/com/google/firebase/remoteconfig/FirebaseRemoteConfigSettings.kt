// Stand-in for Firebase Remote Config's client settings (com.google.firebase.remoteconfig.
// FirebaseRemoteConfigSettings), an outside service's options. The only setting the app makes is
// a zero minimum fetch interval, and the stand-in config never throttles fetches, so nothing is
// kept.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        /**
         * duration is dropped, while the real builder stores it.
         */
        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = this

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
