package app.brivanor

import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.auth.LineLoginResult
import com.torlanix.base.ui.component.LineLoginButton
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

/**
 * What the member zone's LINE sign-in reports to (named as LineLoginButtonHandler
 * names it): a signed-in result's access token goes to the bind call; a cancel does nothing; any
 * other failure shows the error pop-up.
 */
class DetailViewModel(private val fragment: BrivaNorFragmentV3, private val button: LineLoginButton) : LoginListener {
    override fun onLoginSuccess(result: LineLoginResult) {
        button.removeLoginListener(this)
        LineBindingFlow(fragment).bind(result.lineCredential?.accessToken?.tokenString ?: "")
    }

    override fun onLoginFailure(result: LineLoginResult) {
        button.removeLoginListener(this)
        if (result.responseCode != LineApiResponseCode.CANCEL) {
            LineBindingResultHandler(fragment)(null)
        }
    }
}
