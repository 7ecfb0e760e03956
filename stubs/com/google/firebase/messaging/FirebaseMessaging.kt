// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging), an
// outside service: the registration token is an id made once per process, not one issued by a
// server.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    /**
     * Changes with each process, while a real token survives restarts.
     */
    private val registrationToken = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(registrationToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
