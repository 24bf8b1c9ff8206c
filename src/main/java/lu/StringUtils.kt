package lu

/**
 * Null-safe string helpers.
 */
object StringUtils {
    /** Both null, or equal (optionally ignoring case). */
    @JvmStatic
    fun equals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    /** [s] ends with [suffix] (optionally ignoring case); false for a null [s]. */
    @JvmStatic
    fun endsWith(s: String?, suffix: String, ignoreCase: Boolean): Boolean = s?.endsWith(suffix, ignoreCase) ?: false
}
