/*
 * Writes the held locale code into a private preferences file, keeps the given result callback on
 * the instance, then signals completion through onSaved.
 */
package app.wallet.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import locale.LocaleCode

/**
 * Persists the selected locale to SharedPreferences.
 *
 * @param locale Selected locale code to persist.
 */
class LocalePreferenceStore(
    private val locale: LocaleCode
) {

    /**
     * Must be assigned before saveLocale; reading it unset throws.
     */
    lateinit var context: Context
    var localeCallback: ((WalletResult) -> Unit)? = null
    var launcher: ActivityResultLauncher<WalletAccountState>? = null

    fun saveLocale(onSaved: () -> Unit, localeCallback: (WalletResult) -> Unit) {
        this.localeCallback = localeCallback

        val appContext = context.applicationContext
        val prefs = appContext.getSharedPreferences("garravio.spfs", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("garravio.locale", locale.value)
        // apply writes asynchronously, so onSaved can run before the value reaches disk.
        editor.apply()
        onSaved()
    }
}
