package app.debugflag

import android.content.Context
import app.preference.PreferenceProperty

/**
 * The debug menu's "我要成為火星人" presets, kept on the device: whether a preset is on, and the
 * language ([serverEnv]) and region it picks.
 */
class DebugFlagStore(context: Context) {

    private val prefs = context.getSharedPreferences("com.torlanix.debugflag", Context.MODE_PRIVATE)

    var enabled: Boolean by PreferenceProperty(prefs, "com.torlanix.debugflag.enabled", false)

    var serverEnv: String by PreferenceProperty(prefs, "com.torlanix.debugflag.serverEnv", "")

    var region: String by PreferenceProperty(prefs, "com.torlanix.debugflag.region", "")
}
