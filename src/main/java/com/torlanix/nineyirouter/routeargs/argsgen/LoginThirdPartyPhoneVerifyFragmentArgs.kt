package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle

/**
 * Arguments of LoginThirdPartyPhoneVerifyFragment: the token of the third-party login being
 * verified (the key is the one routeargs.PhoneVerifyExtras writes).
 */
data class LoginThirdPartyPhoneVerifyFragmentArgs(val token: String? = null) {

    companion object {
        const val KEY_TOKEN = "com.torlanix.nineyirouter.args.LoginThirdPartyPhoneVerifyFragment.token"

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginThirdPartyPhoneVerifyFragmentArgs =
            LoginThirdPartyPhoneVerifyFragmentArgs(bundle.getString(KEY_TOKEN))
    }
}
