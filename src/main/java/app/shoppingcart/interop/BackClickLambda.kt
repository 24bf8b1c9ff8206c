/*
 * Function object that forwards each invocation to the wrapped callback.
 */
package app.shoppingcart.interop

class BackClickLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
