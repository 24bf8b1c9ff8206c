/*
 * A function object that takes any non-null argument and always returns null.
 */
package app.wallet.ui

private object NullValueLambda : (Any) -> Any? {
    override fun invoke(it: Any) = null
}
