package themecolor

/**
 * The shop's theme colours: a default UI colour gives way to the shop's main theme colour.
 */
class ThemeColorHelper private constructor() {

    /** The colour the theme shows in place of the default UI colour [color]. */
    fun adjustColor(color: Int): Int = theme.AnalyticsTracker.getInstance().resolveColor(color)

    /** [adjustColor] under the name the cart's buy-extra card calls. */
    fun resolveColor(color: Int): Int = adjustColor(color)

    /** The theme's tag lettering on [textView]: its own face in bold. */
    fun applyFont(textView: android.widget.TextView) {
        textView.setTypeface(textView.typeface, android.graphics.Typeface.BOLD)
    }

    companion object {
        private val helper = ThemeColorHelper()

        @JvmStatic
        fun getInstance(): ThemeColorHelper = helper
    }

    /** Colours a button's text in the shop's theme colour. */
    fun applyButtonColor(textView: android.widget.TextView) {
        textView.setTextColor(adjustColor(textView.currentTextColor))
    }
}
