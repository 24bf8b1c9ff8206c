/*
 * Keeps one boolean, isEnable, in a private SharedPreferences file through PreferenceProperty. It
 * reads false until something sets it.
 */
package quasatra

import android.content.Context
import app.preference.PreferenceProperty

class QuasaTraSwitch(private val context: Context) {
    /**
     * The lazy block is read immediately with .value, so the preferences are opened when the
     * switch is constructed.
     */
    private val enabledPref = PreferenceProperty<Boolean>(
        lazy { context.getSharedPreferences("com.torlanix.quasatra.Switch", Context.MODE_PRIVATE) }.value,
            "com.torlanix.quasatra.Switch.isEnable",
            false
        )

    var isEnable: Boolean by enabledPref
}
