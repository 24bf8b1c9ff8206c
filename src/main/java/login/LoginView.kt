package login

import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import core.LoginType as ShopConfigType
import register.LoginRegisterType

/**
 * Screen operations that the login presenter and its handlers call on the login screen.
 */
interface LoginView {
    /**
     * 顯示 Loading 畫面
     */
    fun showLoading()

    /**
     * 關閉 Loading 畫面
     */
    fun hideLoading()

    /**
     * A country change calls this before showLoading, and hideLoading runs once the phone check
     * finishes.
     */
    fun showProgress()

    fun clearErrors()

    fun onLoginComplete()

    /**
     * A country change resets this to ShopConfigType.Torlanix before checking the phone number.
     */
    fun setLoginType(type: ShopConfigType)

    /**
     * 設定是否顯示 Facebook 登入按鈕
     */
    fun setFacebookButtonVisible(isVisible: Boolean)

    /**
     * 設定是否顯示 Line 登入按鈕
     */
    fun setLineButtonVisible(isVisible: Boolean)

    fun showVerification(type: LoginRegisterType)

    /**
     * 顯示訊息 Dialog
     *
     * @param title   標題
     * @param content 內容文字
     */
    fun showDialog(title: String, content: String)

    /**
     * 顯示 Toast
     */
    fun showToast(content: String)

    fun navigateTo(url: String)

    /**
     * 顯示 LoginReturnCode 相關錯誤文字提示
     *
     * @param loginReturnCodeResId Login Return Code Res Id
     * @param title                標題
     * @param content              內容文字
     */
    fun showErrorCode(
        loginReturnCodeResId: Int,
        title: String,
        content: String
    )

    /**
     * 顯示訊息 Snackbar
     *
     * @param message 訊息
     */
    fun showMessage(message: String?)

    /**
     * 顯示訊息 Snackbar
     *
     * @param message 訊息
     */
    fun showSnackbar(message: String)

    /**
     * 去 註冊頁面
     *
     * @param countryCode            國碼
     * @param countryProfileId       國碼id
     * @param cellPhone              電話
     * @param loginReturnResultCode  登入後狀態碼
     * @param isFromFacebook         是否是 Facebook 登入
     * @param isFromLine             是否是 Line 登入
     * @param isFromThirdPartyOauth  是否是第三方登入
     */
    fun navigateToRegister(
        countryCode: String,
        countryProfileId: Int,
        cellPhone: String,
        loginReturnResultCode: LoginRegisterType,
        isFromFacebook: Boolean,
        isFromLine: Boolean,
        isFromThirdPartyOauth: Boolean
    )

    /**
     * LayoutTemplate layoutData 相關的設定
     */
    fun showLayoutTemplate(layoutTemplateData: LayoutTemplateData)

    /**
     * 顯示請輸入正確的電話號碼提示
     */
    fun showPhoneError(content: String)

    fun showCountryCode(countryCode: String)

    fun showRegisterPage(cellPhone: String)

    fun setSocialLoginEnabled(isEnable: Boolean)

    /**
     * 顯示第三方登入資訊
     */
    fun showThirdPartyAuth(thirdPartyAuthInfoRoot: ThirdPartyAuthInfoRoot)

    // The login main page's operations that the presenter's handlers call (before: the stand-in
    // LoginMainView of the page, joined here).
    val context: android.content.Context
    /** The page's phone-format error text. */
    val phoneErrorMessage: String
    fun navigateToSocialSignIn(verifyType: LoginRegisterType)
    fun onLoginTypeSelected(type: ShopConfigType)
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
    fun showBanner(data: LayoutTemplateData)
    fun clearTracking()
    /** The member-group definition page of a number the shop asks to define first. */
    fun gotoDefineGroup(message: String, redirect: String?)
    /** The password page of a registered number. */
    fun showEnterPasswordByPhoneFragment(
        title: String, redirect: String?, countryCode: String, cellPhone: String,
        notExistedMessage: String, defaultMessage: String?, isOptionsCheckGroupOn: Boolean,
    )
    /** The SMS code registration of a new number. */
    fun openSuperLandingInputPhoneOTPFragment(
        title: String, phoneErrorMessage: String, redirect: String?, resendTimes: Int,
        defaultMessage: String?, isOptionsCheckGroupOn: Boolean,
    )

    /** Shows the form of a sign-up or verify [type] (a social login's new member: Register). */
    fun setLoginType(type: LoginRegisterType) = showVerification(type)
}
