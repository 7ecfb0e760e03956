// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin.GoogleSignIn), an outside
// service that needs Google Play services. Signing in starts an Intent with action ACTION_SIGN_IN
// (the scopes asked for in EXTRA_SCOPES); whoever answers it (a test, or the start) returns a
// result Intent holding a GoogleSignInAccount under EXTRA_ACCOUNT. getSignedInAccountFromIntent
// reads it and keeps it, in memory for the process, as the last signed-in account until sign-out.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {

    const val ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN"

    /** Extra of the sign-in Intent: the scope URIs asked for, a String array. */
    const val EXTRA_SCOPES = "com.google.android.gms.auth.SIGN_IN_SCOPES"

    /** Extra of the result Intent: the signed-in GoogleSignInAccount. */
    const val EXTRA_ACCOUNT = "com.google.android.gms.auth.SIGN_IN_ACCOUNT"

    /**
     * Kept only in memory, so it is null after the process restarts, unlike the real GoogleSignIn,
     * which remembers the last account across restarts until sign-out.
     */
    @Volatile
    private var lastSignedInAccount: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(options)

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = lastSignedInAccount

    @JvmStatic
    fun hasPermissions(account: GoogleSignInAccount?, vararg scopes: Scope): Boolean =
        account != null && account.grantedScopes.containsAll(scopes.asList())

    /**
     * Starts the sign-in Intent from fragment, asking for the account's scopes plus scopes; the
     * answer comes to the fragment's onActivityResult with requestCode.
     */
    @JvmStatic
    fun requestPermissions(fragment: Fragment, requestCode: Int, account: GoogleSignInAccount?, vararg scopes: Scope) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(signInIntent(account?.grantedScopes.orEmpty() + scopes), requestCode)
    }

    /**
     * Succeeds with the account in data, which becomes the last signed-in account; fails with an
     * ApiException (CANCELED) when data holds none.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        @Suppress("DEPRECATION")
        val account = data?.getSerializableExtra(EXTRA_ACCOUNT) as? GoogleSignInAccount
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED, "No account in the sign-in result")))
        lastSignedInAccount = account
        return Tasks.forResult(account)
    }

    internal fun signInIntent(scopes: Set<Scope>): Intent =
        Intent(ACTION_SIGN_IN).putExtra(EXTRA_SCOPES, scopes.map { it.scopeUri }.toTypedArray())

    internal fun forgetAccount() {
        lastSignedInAccount = null
    }
}
