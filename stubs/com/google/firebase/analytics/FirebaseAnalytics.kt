// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), an outside
// service: events are written to the log instead of being sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "event $name" + (params?.let { " $it" } ?: ""))
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        /**
         * context is ignored, and the one shared instance is always returned.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
