/*
 * Turns Facebook login events into login view actions: cancel and error both hide loading and show
 * the same token failure dialog, while success saves the access token as a credential and then
 * requests the member's register status with that token.
 */
package login

import android.widget.Toast
import fblogin.FacebookLoginListener
import login.bridge.LoginStringIds

internal class FacebookLoginCallback(private val presenter: LoginViewImpl) : FacebookLoginListener {
    override fun onStart() {
        with(presenter) {
            // The toast shows only when a member id is known and a Facebook token already exists.
            if (idManager.getMemberId().isNotEmpty() && !fbComponent.accessToken.isNullOrEmpty()) {
                Toast.makeText(context, context.getString(LoginStringIds.toast_login_fb_processing), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onCancel() {
        with(presenter) {
            hideLoading()
            showLoginFailedDialog(context.getString(LoginStringIds.user_login_fb_failed_msg_token))
        }
    }

    override fun onError() {
        with(presenter) {
            hideLoading()
            showLoginFailedDialog(context.getString(LoginStringIds.user_login_fb_failed_msg_token))
        }
    }

    override fun onSuccess() {
        with(presenter) {
            mainViewModel.setCredentialByFbAccessToken(fbComponent.accessToken)
            val accessToken = fbComponent.accessToken

            loginPresenter.getFbMemberRegisterStatus(accessToken, link)
        }
    }
}
