/*
 * Routes a dialog button press to one action picked by kind, casting target to the type that
 * action needs, so a target of the wrong type for its kind fails with a ClassCastException.
 */
package app.brivanor

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.rx.newSubscriber
import com.torlanix.module.login.password.LoginPasswordFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.giftselector.GiftSelectorFragment
import config.AppConfig
import giftselector.GiftSelectorState
import io.reactivex.disposables.Disposable
import loginpassword.FlatMapFunction
import loginpassword.LoginMapper
import loginpassword.LoginResultHandler

/**
 * Dialog button listener shared by several screens. `kind` selects the action:
 *   0 = opens the system settings page of this app
 *   1 = dismisses the dialog and starts the login request again
 *   else = resets the gift selector state
 */
internal class DialogClickListener(
    private val target: Any,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val fragment = (target as BrandBannerSectionKt).fragment
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package URI makes the system settings open on this app's own details page
                // rather than a general list.
                intent.data = Uri.fromParts("package", AppConfig.getPackageName(), null)
                // requireActivity throws if the fragment is no longer attached when the button is
                // pressed.
                fragment.requireActivity().startActivity(intent)
            }
            1 -> {
                val fragment = target as LoginPasswordFragment
                // The dialog is dismissed first; then loading is shown, isLoading is set and the
                // optional listener is told the login started, all before the request is made.
                dialog.dismiss()
                val presenter = fragment.mLoginPasswordPresenter
                presenter.view.showLoading()
                presenter.isLoading = true
                presenter.loginHandler.listener?.onLoginStart()
                val repo = presenter.repo
                val flowable = repo.service.requestLogin()
                // Each login response is flat-mapped through a LoginMapper bound to the same
                // repository before it reaches LoginResultHandler.
                val mapped = flowable.flatMap(FlatMapFunction(LoginMapper(repo)))
                val disposable: Disposable = mapped.subscribeWith(newSubscriber(LoginResultHandler(presenter)))
                // Adding the subscription to the presenter's disposables lets it be disposed
                // together with the presenter's other subscriptions.
                presenter.disposables.add(disposable)
            }
            else -> {
                val fragment = target as GiftSelectorFragment
                // Setting Reset on the view model's uiState replaces whatever state the gift
                // selector was showing.
                fragment.viewModel.uiState.value = GiftSelectorState.Reset
            }
        }
    }
}
