/*
 * Carries LoginMainActivity's launch arguments to and from a Bundle under fully qualified keys, so
 * what toBundle writes is what fromBundle reads back. Every field is optional. A missing key reads
 * as null, and shouldPrepareRoute reads as false.
 */
package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle
import com.torlanix.nineyirouter.RouteMeta

/**
 * Launch arguments of LoginMainActivity, written as intent extras. [authToken] with [redirectUrl]
 * logs in with a token; [routeMeta] is where to go after login ([shouldPrepareRoute]: prepare it
 * first).
 */
data class LoginMainActivityArgs(
    val dynamicLink: String? = null,
    val authToken: String? = null,
    val redirectUrl: String? = null,
    val routeMeta: RouteMeta? = null,
    val shouldPrepareRoute: Boolean = false,
    val launchVia: String? = null,
) {
    /** The page to go back to after the login (the `rt` of a login link): [redirectUrl]. */
    val rtUrl: String?
        get() = redirectUrl

    /**
     * Every field is written even when it is null, so the Bundle always holds all six keys.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_DYNAMIC_LINK, dynamicLink)
        putString(KEY_AUTH_TOKEN, authToken)
        putString(KEY_REDIRECT_URL, redirectUrl)
        // RouteMeta goes in as a Parcelable, so reading it back needs a class loader that can find
        // the RouteMeta class (see fromBundle).
        putParcelable(KEY_ROUTE_META, routeMeta)
        putBoolean(KEY_SHOULD_PREPARE_ROUTE, shouldPrepareRoute)
        putString(KEY_LAUNCH_VIA, launchVia)
    }

    companion object {
        const val KEY_DYNAMIC_LINK = "com.torlanix.nineyirouter.args.LoginMainActivity.dynamicLink"
        const val KEY_AUTH_TOKEN = "com.torlanix.nineyirouter.args.LoginMainActivity.authToken"
        const val KEY_REDIRECT_URL = "com.torlanix.nineyirouter.args.LoginMainActivity.redirectUrl"
        const val KEY_ROUTE_META = "com.torlanix.nineyirouter.args.LoginMainActivity.routeMeta"
        const val KEY_SHOULD_PREPARE_ROUTE = "com.torlanix.nineyirouter.args.LoginMainActivity.shouldPrepareRoute"
        const val KEY_LAUNCH_VIA = "com.torlanix.nineyirouter.args.LoginMainActivity.launchVia"

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginMainActivityArgs {
            // The loader is set before any read. A bundle taken from a parcelled Intent is
            // unpacked on first access, and the framework's default loader may not find RouteMeta.
            // This changes the caller's bundle.
            bundle.classLoader = RouteMeta::class.java.classLoader
            // The single-argument getParcelable is deprecated from API 33 in favour of the
            // overload that takes a class. The suppression covers that call.
            @Suppress("DEPRECATION")
            return LoginMainActivityArgs(
                dynamicLink = bundle.getString(KEY_DYNAMIC_LINK),
                authToken = bundle.getString(KEY_AUTH_TOKEN),
                redirectUrl = bundle.getString(KEY_REDIRECT_URL),
                routeMeta = bundle.getParcelable(KEY_ROUTE_META),
                shouldPrepareRoute = bundle.getBoolean(KEY_SHOULD_PREPARE_ROUTE),
                launchVia = bundle.getString(KEY_LAUNCH_VIA),
            )
        }
    }
}
