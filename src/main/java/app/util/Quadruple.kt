package app.util

/**
 * {@link Quadruple} class is a tuple type class used for destructuring four vals.
 *
 * @param first the first val.
 * @param second the second val.
 * @param third the third val.
 * @param fourth the fourth val.
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
) {
    /**
     * Uses the same format as Pair and Triple.
     */
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
