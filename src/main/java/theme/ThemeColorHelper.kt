package theme

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.callbacks.AppContextHolder

/**
 * Resolves theme colours: a valid shop colour code (e.g. "#E53935") wins, otherwise the theme's
 * built-in colour for that name is used.
 */
class ThemeColorHelper private constructor(private val context: Context) {

    fun themeColorByName(themeId: String, name: String, colorCode: String?): Int {
        if (!colorCode.isNullOrBlank()) {
            try {
                return Color.parseColor(colorCode.trim())
            } catch (e: IllegalArgumentException) {
                // Not a colour: fall back to the theme default below.
            }
        }
        val color = ThemeColors.values().firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("Unknown colour $name in theme $themeId")
        return ContextCompat.getColor(context, color.defaultColorRes)
    }

    /** A valid shop colour code wins, otherwise the colour resource [defaultColorRes]. */
    fun getColor(colorCode: String?, defaultColorRes: Int): Int {
        if (!colorCode.isNullOrBlank()) {
            try {
                return Color.parseColor(colorCode.trim())
            } catch (e: IllegalArgumentException) {
                // Not a colour: fall back to the default below.
            }
        }
        return ContextCompat.getColor(context, defaultColorRes)
    }

    /** The colour resource [colorRes]; one built-in theme, so [themeId] picks no other set. */
    fun themeColor(themeId: String, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    companion object {
        @Volatile
        private var helper: ThemeColorHelper? = null

        @JvmStatic
        fun getInstance(): ThemeColorHelper = instance()

        @JvmStatic
        fun instance(): ThemeColorHelper =
            helper ?: synchronized(this) {
                helper ?: ThemeColorHelper(AppContextHolder.context.applicationContext).also { helper = it }
            }
    }

    /** The shop's theme colour (the member zone's rows). */
    fun getThemeColor(): Int = ContextCompat.getColor(context, com.torlanix.R.color.theme_main_color)

    /** Gives [button] the theme colour as its text colour. */
    fun applyButtonStyle(button: android.widget.TextView) = button.setTextColor(getThemeColor())

    /** Gives a text the theme colour (InfoViewHolder's hint). */
    fun applyThemeColor(view: android.widget.TextView) = view.setTextColor(getThemeColor())

    /** The accent (selected tab) colour: the given default (trace list tabs). */
    fun resolveAccentColor(defaultColor: Int): Int = defaultColor

    /** The plain text colour: the given default (trace list tabs). */
    fun resolveTextColor(defaultColor: Int): Int = defaultColor
}
