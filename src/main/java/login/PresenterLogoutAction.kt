/*
 * RxJava Action that hides the presenter view's loading screen when run.
 */
package login

import io.reactivex.functions.Action

internal class PresenterLogoutAction(private val presenter: LoginMainPresenter) : Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
