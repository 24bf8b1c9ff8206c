/*
 * Returns a string's length as a reusable function object.
 */
package app.wallet.ui

internal object StringLengthFunction : Function1<String, Int> {
    override fun invoke(value: String): Int = value.length
}
