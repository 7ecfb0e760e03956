// Stand-in for Google Sign-In's account (com.google.android.gms.auth.api.signin.
// GoogleSignInAccount); sign-in is an outside service. Whoever answers the sign-in Intent builds
// one and returns it in the result Intent under GoogleSignIn.EXTRA_ACCOUNT (it is Serializable).
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Scope
import java.io.Serializable

/**
 * Serializable here, while the real account class is Parcelable.
 */
class GoogleSignInAccount(val email: String?, grantedScopes: Set<Scope>) : Serializable {

    // Scope itself is not Serializable, so its URIs are kept.
    private val grantedScopeUris: List<String> = grantedScopes.map { it.scopeUri }

    val grantedScopes: Set<Scope>
        get() = grantedScopeUris.mapTo(LinkedHashSet()) { Scope(it) }
}
