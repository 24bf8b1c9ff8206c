/*
 * On API3261 for a third-party auth member, stores the auth URL as the presenter's pending
 * redirect and shows the third-party auth view.
 */
package login

import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot

internal class ThirdPartyAuthLambda(private val presenter: LoginMainPresenter) : (ThirdPartyAuthInfoRoot) -> Unit {
    override fun invoke(info: ThirdPartyAuthInfoRoot) {
        if ("API3261" == info.returnCode) {
            // A null data block skips both steps.
            if (info.data != null && info.data.isThirdPartyAuthＭember) {
                val url = info.data.thirdPartyAuthUrl
                presenter.let {
                    it.pendingRedirect = url
                    it.view.showThirdPartyAuth(info)
                }
            }
        }
    }
}
