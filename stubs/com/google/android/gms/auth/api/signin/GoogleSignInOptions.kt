// Stand-in for Google Sign-In's options (com.google.android.gms.auth.api.signin.
// GoogleSignInOptions); sign-in is an outside service. The options are the scopes the sign-in
// Intent asks for: basic profile by default, plus email, OpenID (for the ID token) and any given.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope

class GoogleSignInOptions private constructor(internal val scopes: Set<Scope>) {

    class Builder(options: GoogleSignInOptions) {
        private val scopes = LinkedHashSet(options.scopes)

        /**
         * serverClientId is ignored; the real options keep it as the ID token's audience, and no
         * ID token is made here.
         */
        fun requestIdToken(serverClientId: String): Builder {
            scopes.add(Scope(Scopes.OPEN_ID))
            return this
        }

        fun requestEmail(): Builder {
            scopes.add(Scope(Scopes.EMAIL))
            return this
        }

        fun requestScopes(scope: Scope, vararg scopes: Scope): Builder {
            this.scopes.add(scope)
            this.scopes.addAll(scopes)
            return this
        }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(scopes)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(setOf(Scope(Scopes.PROFILE)))
    }
}
