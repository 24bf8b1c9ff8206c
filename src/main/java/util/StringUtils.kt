/*
 * Null-or-empty check on character sequences, exposed as a Java static.
 */
package util

/** String checks. */
object StringUtils {
    @JvmStatic
    fun isNullOrEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()
}
