/*
 * A function object that ignores its nullable argument and always returns null.
 */
package app.wallet.ui

private object NullResultLambda3 : (Any?) -> Any? {
    override fun invoke(it: Any?) = null
}
