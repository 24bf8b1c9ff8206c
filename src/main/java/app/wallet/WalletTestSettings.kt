package app.wallet

import android.content.Context
import app.preference.PreferenceProperty

/** The wallet's test mode switch, kept on the device; off until the debug menu turns it on. */
class WalletTestSettings(context: Context) {

    private val prefs = context.getSharedPreferences("com.torlanix.wallet.test", Context.MODE_PRIVATE)

    var testModeEnabled: Boolean by PreferenceProperty(prefs, "com.torlanix.wallet.test.isEnable", false)
}
