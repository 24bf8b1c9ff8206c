/*
 * Runs two actions in sequence, first then second, as one action.
 */
package app.coupon.filter

class InvokePairAction(
    val first: () -> Unit,
    val second: () -> Unit
) : () -> Unit {
    override fun invoke() {
        first()
        second()
    }
}
