package theme

import com.torlanix.R

/**
 * The named colours of a theme, each with its built-in default.
 */
enum class ThemeColors(val defaultColorRes: Int) {
    mainThemeColor(R.color.theme_main_color)
    ;

    companion object {
        /** The colour id of 40% black (the member level page's trades sum). */
        @JvmField
        val cms_color_black_40 = R.color.cms_color_black_40
    }
}
