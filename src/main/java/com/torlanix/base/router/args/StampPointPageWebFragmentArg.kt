package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of the stamp point web page: the stamp info from the custom page URL's `stampinfo` query.
 */
data class StampPointPageWebFragmentArg(val stampInfo: String) {

    fun toBundle(): Bundle = Bundle().apply { putString(KEY_STAMPINFO, stampInfo) }

    companion object {
        const val KEY_STAMPINFO = "stampInfo"

        @JvmStatic
        fun fromBundle(bundle: Bundle): StampPointPageWebFragmentArg = StampPointPageWebFragmentArg(bundle.getString(KEY_STAMPINFO) ?: "")
    }
}
