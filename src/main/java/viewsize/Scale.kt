/*
 * Two scaling modes, FILL and FIT.
 */
package viewsize

internal enum class Scale {
    FILL,
    FIT
}
