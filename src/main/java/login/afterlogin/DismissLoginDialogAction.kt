/*
 * Moves the post-login queue on by dispatching its next entry when dismissed.
 */
package login.afterlogin

class DismissLoginDialogAction(
    private val helper: AfterLoginHelper
) : () -> Unit {

    override fun invoke() {
        helper.presentActionQueue.dispatchNext()
    }
}
