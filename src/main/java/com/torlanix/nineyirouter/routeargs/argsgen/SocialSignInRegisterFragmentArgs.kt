package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle

/**
 * Arguments of SocialSignInRegisterFragment: why the phone is asked ([registerType], a
 * LoginRegisterType value; the key is the one routeargs.RegisterTypeExtras writes).
 */
data class SocialSignInRegisterFragmentArgs(val registerType: String? = null) {

    companion object {
        const val KEY_REGISTER_TYPE = "com.torlanix.nineyirouter.args.SocialSignInRegisterFragment.registerType"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialSignInRegisterFragmentArgs =
            SocialSignInRegisterFragmentArgs(bundle.getString(KEY_REGISTER_TYPE))
    }
}
