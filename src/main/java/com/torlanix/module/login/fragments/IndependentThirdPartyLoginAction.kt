/*
 * No-argument callback that starts third-party login on the web fragment it was created with.
 */
package com.torlanix.module.login.fragments

class IndependentThirdPartyLoginAction(independentThirdPartyLoginWebFragment: IndependentThirdPartyLoginWebFragment) : () -> Unit {
    private val fragment = independentThirdPartyLoginWebFragment

    override fun invoke() = fragment.startThirdPartyLogin()
}
