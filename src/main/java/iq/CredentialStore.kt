package iq

import android.content.Context

/** The wallet's publishable key, where loadWalletConfig reads it. */
class CredentialStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("garravio.wallet.spfs", Context.MODE_PRIVATE)

    fun getPubableKey(): String? = prefs.getString("pubableKey", null)
}
