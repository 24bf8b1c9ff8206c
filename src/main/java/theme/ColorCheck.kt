package theme

/**
 * Theme ids. The app has one built-in theme; shops colour it through their theme colour codes.
 */
object ColorCheck {
    const val DEFAULT_THEME_ID = "default"

    @JvmStatic
    fun defaultThemeId(): String = DEFAULT_THEME_ID

    /** The theme in use; the app has only the built-in one. */
    @JvmStatic
    fun currentThemeId(): String = DEFAULT_THEME_ID
}
