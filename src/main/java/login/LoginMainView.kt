package login

import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import core.LoginType
import register.LoginRegisterType

/**
 * Screen operations the login main presenter ([VerifyCodeFragmentConfig]) and its handlers call
 * on the login main page.
 */
interface LoginMainView {
    fun navigateToSocialSignIn(verifyType: LoginRegisterType)
    fun onLoginTypeSelected(type: LoginType)
    /** Shows the hint shown when not every social login button is on. */
    fun setHintVisible(visible: Boolean)
    fun setFacebookLoginVisible(visible: Boolean)
    fun setLoginEnabled(enabled: Boolean)
    fun navigateToPhoneVerify(token: String)
    fun trackPhoneLoginStart()
    fun trackShopAccountLoginFinish()
    fun openWebPage(url: String)
    fun navigateToPasswordLogin(countryId: Int, countryCode: String, phoneNumber: String)
    fun navigateToPhoneLogin(
        countryCode: String,
        countryId: Int,
        phoneNumber: String,
        verifyType: LoginRegisterType,
        isThirdPartyAuthVerify: Boolean,
        isPhoneLogin: Boolean,
        isLineLogin: Boolean
    )
    /** An empty channel id hides the LINE button. */
    fun setupLineLogin(channelId: String)
    fun showThirdPartyLogin(authInfoRoot: ThirdPartyAuthInfoRoot)
    fun showErrorDialog(message: String)
    fun showAlertDialog(message: String)
    fun showConfirmDialog(message: String, url: String?)
    fun showTwoButtonDialog(message: String)
    fun showPhoneError(msg: String)
    fun showBanner(data: LayoutTemplateData)
    fun clearTracking()
    fun showLoading()
    fun hideLoading()
}
