/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.wallet.ui

object NullResultLambda2 : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
