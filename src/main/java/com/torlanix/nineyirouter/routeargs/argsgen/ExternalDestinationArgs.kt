package com.torlanix.nineyirouter.routeargs.argsgen

import android.os.Bundle

/**
 * Arguments of ExternalDestination: the intent action to start ([intent]), its flags (0 keeps the
 * intent's own) and the URL that becomes its data.
 */
data class ExternalDestinationArgs(
    val intent: String = "android.intent.action.VIEW",
    val flags: Int = 0,
    val url: String? = null,
) {

    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_INTENT, intent)
        putInt(KEY_FLAGS, flags)
        putString(KEY_URL, url)
    }

    companion object {
        const val KEY_INTENT = "com.torlanix.nineyirouter.args.ExternalDestination.intent"
        const val KEY_FLAGS = "com.torlanix.nineyirouter.args.ExternalDestination.flags"
        const val KEY_URL = "com.torlanix.nineyirouter.args.ExternalDestination.url"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ExternalDestinationArgs = ExternalDestinationArgs(
            bundle.getString(KEY_INTENT) ?: "android.intent.action.VIEW",
            bundle.getInt(KEY_FLAGS),
            bundle.getString(KEY_URL),
        )
    }
}
