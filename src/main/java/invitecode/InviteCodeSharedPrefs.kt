/*
 * Exposes one Boolean flag, defaulting to false, stored under a fixed key in a private
 * SharedPreferences file through PreferenceProperty delegation.
 */
package invitecode

import android.content.Context
import app.preference.PreferenceProperty

class InviteCodeSharedPrefs(
    context: Context
) {
  var mgoEnabledPref: Boolean by run<PreferenceProperty<Boolean>> {
    val prefs by lazy {
      context.getSharedPreferences("com.torlanix.invitecode.InviteCodeSharedPrefs", Context.MODE_PRIVATE)
    }
    PreferenceProperty(
        prefs,
        "com.torlanix.invitecode.InviteCodeSharedPrefs.isMGOEnabled",
        false
    )
  }
}
