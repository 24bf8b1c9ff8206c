/*
 * Wraps a lambda as a function object that simply calls it.
 */
package app.coupon.filter

class InvokeAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
