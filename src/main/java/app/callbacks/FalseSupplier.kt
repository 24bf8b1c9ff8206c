/*
 * A shared no-argument supplier that returns false on every call.
 */
package app.callbacks

internal object FalseSupplier : () -> Boolean {

    override fun invoke(): Boolean = false
}
