// Stand-in for Google Sign-In's client (com.google.android.gms.auth.api.signin.
// GoogleSignInClient); sign-in is an outside service. Its sign-in Intent is answered through the
// host's activity results (see GoogleSignIn).
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(private val options: GoogleSignInOptions) {

    val signInIntent: Intent
        get() = GoogleSignIn.signInIntent(options.scopes)

    /**
     * Forgets the signed-in account, so getLastSignedInAccount gives null.
     */
    fun signOut(): Task<Void> {
        GoogleSignIn.forgetAccount()
        // Completes at once, while the real sign-out task finishes asynchronously.
        return Tasks.forResult<Void>(null)
    }
}
