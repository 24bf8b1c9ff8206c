package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of the binding-favorite-location web page: the URL it opens.
 */
data class BindingFavoriteLocationFragmentArgs(val url: String) {

    fun toBundle(): Bundle = Bundle().apply { putString(KEY_URL, url) }

    companion object {
        const val KEY_URL = "url"

        @JvmStatic
        fun fromBundle(bundle: Bundle): BindingFavoriteLocationFragmentArgs = BindingFavoriteLocationFragmentArgs(bundle.getString(KEY_URL) ?: "")
    }
}
