/*
 * Three precision modes: EXACT, INEXACT and AUTOMATIC.
 */
package viewsize

internal enum class Precision {
    EXACT,
    INEXACT,
    AUTOMATIC
}
