package com.torlanix.base.router.args

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class PxWebFragmentArgs(val mUrl: String? = null) : androidx.navigation.NavArgs {
    companion object {
        /** The page URL: the `mUrl` argument, else the web host's `url` argument. */
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): PxWebFragmentArgs =
            PxWebFragmentArgs(bundle.getString("mUrl") ?: bundle.getString(com.torlanix.web.WebViewWithControlsFragment.ARG_URL))
    }
}
