package thirdparty

import androidx.fragment.app.FragmentActivity
import app.auth.request.AuthRequestBuilder
import app.rx.CompositeDisposableHelper
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.module.login.LoginMainActivity
import core.LoginType

/**
 * Finishes a social login for shop [shopId] on [activity]: the login type is remembered and the
 * login activity is told the login succeeded.
 */
class ThirdPartyLoginConfig(
    private val activity: FragmentActivity,
    private val shopId: Int,
    private val disposables: CompositeDisposableHelper,
) {
    fun login(request: AuthRequestBuilder?, type: LoginType, country: CountryProfile?) {
        val loginActivity = activity as? LoginMainActivity ?: return
        loginActivity.viewModel.setLoginType(type)
        loginActivity.viewModel.onLoginResult(true)
    }
}
