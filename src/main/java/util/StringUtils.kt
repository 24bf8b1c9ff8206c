package util

/** String checks (issue #16 gap). */
object StringUtils {
    @JvmStatic
    fun isNullOrEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()
}
