/*
 * Wraps a no-argument action so that calling this object just runs it.
 */
package app.indicator

class CallbackInvoker(
    private val action:  () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
