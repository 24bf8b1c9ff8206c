package thirdparty

import androidx.fragment.app.FragmentActivity
import app.auth.request.AuthRequestBuilder
import app.rx.CompositeDisposableHelper
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.module.login.LoginMainActivity
import core.LoginType
import login.afterlogin.AfterLoginHelper

/**
 * Finishes a social login for shop [shopId] on [activity]: the login type is remembered and the
 * after-login step ([AfterLoginHelper]) runs.
 */
class ThirdPartyLoginConfig(
    private val activity: FragmentActivity,
    private val shopId: Int,
    private val disposables: CompositeDisposableHelper,
) {
    fun login(request: AuthRequestBuilder?, type: LoginType, country: CountryProfile?) {
        val loginActivity = activity as? LoginMainActivity ?: return
        loginActivity.viewModel.setLoginType(type)
        val loginType = when (type) {
            LoginType.Line -> login.model.LoginType.LineLogin
            LoginType.ThirdParty -> login.model.LoginType.ThirdPartyLogin
            else -> login.model.LoginType.FacebookLogin
        }
        AfterLoginHelper(activity, app.shopconfig.AppConfig.getShopId(), disposables).onLoginSuccess(request, loginType, sessionId)
    }

    /** One per login page, sent with every login it finishes. */
    private val sessionId = java.util.UUID.randomUUID().toString()
}
