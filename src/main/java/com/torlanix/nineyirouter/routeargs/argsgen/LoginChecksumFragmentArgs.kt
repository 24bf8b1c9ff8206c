package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle

/**
 * Arguments of LoginChecksumFragment (the keys routeargs.PhoneVerifyRoutes writes): the phone to
 * verify, why ([boardType], a LoginRegisterType value), the token of a verification under way,
 * and whether it rebinds a phone or opens an account.
 */
data class LoginChecksumFragmentArgs(
    val countryCode: String? = null,
    val countryProfileId: Int = 0,
    val phoneNumber: String? = null,
    val boardType: String? = null,
    val verifyToken: String? = null,
    val isRebinding: Boolean = false,
    val isOpenAccount: Boolean = false,
) {
    companion object {
        private const val PREFIX = "com.torlanix.nineyirouter.args.LoginChecksumFragment."

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginChecksumFragmentArgs = LoginChecksumFragmentArgs(
            bundle.getString(PREFIX + "countryCode"),
            bundle.getInt(PREFIX + "countryProfileId"),
            bundle.getString(PREFIX + "phoneNumber"),
            bundle.getString(PREFIX + "registerType"),
            bundle.getString(PREFIX + "verifyToken"),
            bundle.getBoolean(PREFIX + "isRebinding"),
            bundle.getBoolean(PREFIX + "isOpenAccount"),
        )
    }
}
