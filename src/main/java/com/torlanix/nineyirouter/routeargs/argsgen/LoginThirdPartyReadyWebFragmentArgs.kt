package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle

/**
 * Arguments of LoginThirdPartyReadyWebFragment: the third-party login page to open ([url]; the key
 * is the one routeargs.WebUrlExtras writes).
 */
data class LoginThirdPartyReadyWebFragmentArgs(val url: String? = null) {

    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_URL, url)
    }

    companion object {
        const val KEY_URL = "com.torlanix.nineyirouter.args.LoginThirdPartyReadyWebFragment.url"

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginThirdPartyReadyWebFragmentArgs =
            LoginThirdPartyReadyWebFragmentArgs(bundle.getString(KEY_URL))
    }
}
