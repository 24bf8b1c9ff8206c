/*
 * Serves the shop logo through one shared instance, and each getDrawable call loads the drawable
 * resource again from the app context.
 */
package theme

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.callbacks.AppContextHolder
import com.torlanix.R

/** The shop's theme: its logo is the app's launcher icon. */
class ThemeManager private constructor() {
    val logo = Logo()

    class Logo {
        // This returns null when the resource cannot be loaded.
        fun getDrawable(): Drawable? = ContextCompat.getDrawable(AppContextHolder.context, R.drawable.theme_shop_logo)
    }

    companion object {
        private val instance = ThemeManager()

        @JvmStatic
        fun getInstance(): ThemeManager = instance
    }
}
