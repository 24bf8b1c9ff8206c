package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of [com.torlanix.web.WebViewContentActivity]: the route key of the fragment it shows
 * (null for the plain web view), that fragment's arguments and, optionally, the page URL.
 */
data class WebActivityArgs @JvmOverloads constructor(
    val fragmentKey: String? = null,
    val fragmentArgs: Bundle = Bundle(),
    val url: String? = null,
) {
    /** The plain web view with these fragment arguments. */
    constructor(fragmentArgs: Bundle) : this(null, fragmentArgs)

    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_FRAGMENT, fragmentKey)
        putBundle(KEY_FRAGMENT_ARGS, fragmentArgs)
        putString(KEY_URL, url)
    }

    companion object {
        const val KEY_FRAGMENT = "com.torlanix.web.fragment"
        const val KEY_FRAGMENT_ARGS = "com.torlanix.web.fragment.args"
        const val KEY_URL = "com.torlanix.web.url"

        @JvmStatic
        fun fromBundle(bundle: Bundle?): WebActivityArgs = WebActivityArgs(
            bundle?.getString(KEY_FRAGMENT),
            bundle?.getBundle(KEY_FRAGMENT_ARGS) ?: Bundle(),
            bundle?.getString(KEY_URL),
        )
    }
}
