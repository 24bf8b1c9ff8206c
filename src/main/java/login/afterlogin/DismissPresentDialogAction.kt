/*
 * Moves the post-login queue on once a present dialog is dismissed.
 */
package login.afterlogin

class DismissPresentDialogAction(private val helper: AfterLoginHelper) : () -> Unit {
    override fun invoke() {
        helper.presentActionQueue.dispatchNext()
    }
}
