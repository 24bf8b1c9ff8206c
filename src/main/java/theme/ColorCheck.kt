package theme

/**
 * Theme ids and colour-code checks. The app has one built-in theme; shops colour it through their
 * theme colour codes.
 */
object ColorCheck {
    const val DEFAULT_THEME_ID = "default"

    @JvmStatic
    fun defaultThemeId(): String = DEFAULT_THEME_ID

    /** The theme in use; the app has only the built-in one. */
    @JvmStatic
    fun currentThemeId(): String = DEFAULT_THEME_ID

    /** True when [color] is a colour code `android.graphics.Color.parseColor` reads ("#RRGGBB" or "#AARRGGBB"). */
    @JvmStatic
    fun isValidColor(color: String?): Boolean = color != null && Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})").matches(color)

    /** The colour check in use (SalePageTabsBinder's form). */
    @JvmStatic
    fun current(): ColorCheck = this
}
