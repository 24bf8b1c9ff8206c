package com.torlanix.module.login.router

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs
import launcher.IntentLauncher

/**
 * The login page route: [token] logs in with an auth token; [redirectUrl] (else [rtUrl]) is the
 * page to go back to after the login; [launchVia] tells what opened the login.
 */
fun IntentLauncher.createRouteMeta(
    token: String? = null,
    rtUrl: String? = null,
    redirectUrl: String? = null,
    launchVia: String? = null,
): RouteMeta = Router.build(LoginInterceptor.LOGIN_PAGE_KEY).apply {
    configureArgs {
        it.bundle = LoginMainActivityArgs(
            authToken = token,
            redirectUrl = redirectUrl ?: rtUrl,
            launchVia = launchVia,
        ).toBundle()
    }
}
