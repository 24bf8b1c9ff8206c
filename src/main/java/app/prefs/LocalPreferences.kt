package app.prefs

import android.content.Context
import android.content.SharedPreferences

/** The main screen's record of the prompts already made, in the app's default preferences file. */
class LocalPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = DefaultPreferences.of(context)
}
