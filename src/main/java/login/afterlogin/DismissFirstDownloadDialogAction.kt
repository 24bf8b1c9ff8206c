/*
 * Moves the post-login queue on when the first-download coupon dialog closes.
 */
package login.afterlogin

class DismissFirstDownloadDialogAction(private val helper: AfterLoginHelper) : () -> Unit {
    override fun invoke() {
        helper.presentActionQueue.dispatchNext()
    }
}
