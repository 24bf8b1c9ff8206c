package invitecode

import android.content.Context
import preference.PreferenceProperty

class InviteCodeSharedPrefs(
    context: Context
) {
  private val isMGOEnabled by run {
    val prefs by lazy {
      // MODE_PRIVATE limits this preferences file to the app's own UID.
      context.getSharedPreferences("com.torlanix.invitecode.InviteCodeSharedPrefs", Context.MODE_PRIVATE)
    }
    PreferenceProperty(
        prefs,
        "com.torlanix.invitecode.InviteCodeSharedPrefs.isMGOEnabled",
        false
    )
  }
}
