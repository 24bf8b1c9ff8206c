/*
 * Callable that takes no arguments and, when invoked, refreshes the token login fragment it was
 * built with.
 */
package com.torlanix.module.login.fragments

class AuthTokenLoginRefreshAction(authTokenLoginFragment: AuthTokenLoginFragment) : Function0<Unit> {
    private val fragment = authTokenLoginFragment

    override fun invoke() {
        fragment.refresh()
    }
}
