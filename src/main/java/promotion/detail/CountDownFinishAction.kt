/*
 * Function object that, when invoked, just runs the wrapped onFinish callback.
 */
package promotion.detail

class CountDownFinishAction(private val onFinish: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinish()
    }
}
