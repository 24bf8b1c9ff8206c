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
}
