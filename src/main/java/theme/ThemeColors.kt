package theme

import com.torlanix.R

/**
 * The named colours of a theme, each with its built-in default.
 */
enum class ThemeColors(val defaultColorRes: Int) {
    mainThemeColor(R.color.theme_main_color)
}
