/*
 * Runs a third-party login on a LoginMainFragment's view by passing its apiConfig to the
 * presenter; the unchecked cast throws ClassCastException for any other fragment.
 */
package com.torlanix.module.login

import androidx.fragment.app.Fragment
import com.torlanix.module.login.main.LoginMainFragment
import logging.Logger
import login.LoginView

class ThirdPartyLoginEvent2(private val fragment: Fragment) : Function0<Unit> {
    override fun invoke() {
        val loginMainView = (fragment as LoginMainFragment).loginMainView
        Logger.debug(" ---> onEventMainThread ThirdPartyLogin: " + LoginView::class.java.name)
        loginMainView.loginPresenter.loginWithThirdParty(loginMainView.apiConfig)
    }
}
