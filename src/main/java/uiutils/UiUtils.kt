package uiutils

import androidx.core.content.ContextCompat
import app.callbacks.AppContextHolder
import com.torlanix.R

/** How a fragment sets its host's action bar: DontChange leaves it as it is. */
enum class ActionBarMode { DontChange, Default }

/** Colours of the app's screens. */
object ColorUtils {
    /** The background behind a screen's rows. */
    @JvmStatic
    fun getBackgroundColor(): Int = ContextCompat.getColor(AppContextHolder.context, R.color.product_first_screen_background)
}

/** Dimension resources in pixels. */
object DimenUtils {
    @JvmStatic
    fun getDimen(res: Int): Int = AppContextHolder.context.resources.getDimensionPixelSize(res)
}
