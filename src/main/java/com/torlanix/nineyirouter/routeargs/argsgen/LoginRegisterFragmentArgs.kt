/*
 * Writes LoginRegisterFragment's arguments into a Bundle through fill and reads them back with
 * fromBundle. Both build each key as the KEY prefix plus the field name, so renaming a key means
 * changing it in both places. Absent keys read back as null, false or 0.
 */
package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle
import routeargs.RouteExtras

/**
 * Arguments of LoginRegisterFragment: the verified phone, and whether the page is reached to
 * rebind a phone, to open an account ([isFromOpenFlow]) or from a password reset.
 */
class LoginRegisterFragmentArgs(
    val countryCode: String?,
    val phoneNumber: String?,
    val isRebinding: Boolean,
    val countryProfileId: Int,
    val isOpenAccount: Boolean,
    val isFromResetPassword: Boolean = false,
) : RouteExtras() {

    /**
     * An alias of isOpenAccount, computed on each read and not stored under a key of its own.
     */
    val isFromOpenFlow: Boolean
        get() = isOpenAccount

    /**
     * Writes every field, nulls included, and overwrites any entries in bundle that already use
     * the same keys.
     */
    override fun fill(bundle: Bundle) {
        bundle.putString(KEY + "countryCode", countryCode)
        bundle.putString(KEY + "phoneNumber", phoneNumber)
        bundle.putBoolean(KEY + "isRebinding", isRebinding)
        bundle.putInt(KEY + "countryProfileId", countryProfileId)
        bundle.putBoolean(KEY + "isOpenAccount", isOpenAccount)
        bundle.putBoolean(KEY + "isFromResetPassword", isFromResetPassword)
    }

    companion object {
        private const val KEY = "com.torlanix.nineyirouter.args.LoginRegisterFragment."

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginRegisterFragmentArgs = LoginRegisterFragmentArgs(
            bundle.getString(KEY + "countryCode"),
            bundle.getString(KEY + "phoneNumber"),
            bundle.getBoolean(KEY + "isRebinding"),
            bundle.getInt(KEY + "countryProfileId"),
            bundle.getBoolean(KEY + "isOpenAccount"),
            bundle.getBoolean(KEY + "isFromResetPassword"),
        )
    }
}
