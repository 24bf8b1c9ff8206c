/*
 * Reads the side menu's five colours afresh from the app's resources on each call, with nothing
 * cached.
 */
package display

import androidx.core.content.ContextCompat
import app.callbacks.AppContextHolder
import com.torlanix.R

/** The side menu's colours (ARGB) as the app's resources give them now. */
data class DisplaySettings(
    val background: Int,
    val highlight: Int,
    val sectionText: Int,
    val itemText: Int,
    val divider: Int,
) {
    companion object {
        /**
         * Lets Java callers write DisplaySettings.current() without going through Companion.
         */
        @JvmStatic
        fun current(): DisplaySettings {
            // The application context resolves colours by the app configuration, not by any
            // activity's theme.
            val context = AppContextHolder.context
            // Arguments are positional and follow the constructor's order; the divider takes the
            // spacer colour.
            return DisplaySettings(
                ContextCompat.getColor(context, R.color.sidebar_background),
                ContextCompat.getColor(context, R.color.sidebar_row_highlight),
                ContextCompat.getColor(context, R.color.sidebar_section_text),
                ContextCompat.getColor(context, R.color.sidebar_item_text),
                ContextCompat.getColor(context, R.color.sidebar_spacer),
            )
        }
    }
}
