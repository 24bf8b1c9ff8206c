package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of the fever social event web page: the event URL it opens.
 */
data class FeverSocialWebFragmentArgs(val url: String) {

    fun toBundle(): Bundle = Bundle().apply { putString(KEY_URL, url) }

    companion object {
        const val KEY_URL = "url"

        @JvmStatic
        fun fromBundle(bundle: Bundle): FeverSocialWebFragmentArgs = FeverSocialWebFragmentArgs(bundle.getString(KEY_URL) ?: "")
    }
}
