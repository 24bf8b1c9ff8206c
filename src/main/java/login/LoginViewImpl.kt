/*
 * Binds the login screen's widgets to a LoginMainPresenter and carries out what it asks for. It
 * shows or hides the Facebook, LINE and third-party buttons, shows dialogs, errors and the banner,
 * and routes to the verify, password, register and web pages. The constructor looks up the views
 * and builds the phone and main presenters around one shared CompositeDisposableHelper. It then
 * wires the click, scroll and text listeners, and calls loadInitialData last, so presenter
 * callbacks only meet fully assigned fields. Most LoginView overrides at the end forward to the
 * page's own methods under the presenter's names, sometimes dropping or remapping arguments.
 */
package login

import accessibility.AccessibilityUtils
import alertdialog.AlertDialogHelper
import analytics.AnalyticsTracker
import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.UUID
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth.request.AuthRequestBuilder
import config.AppConfig
import core.LoginType
import ea.ColorRes
import ea.StringResources
import button.style.FacebookLoginMode
import button.style.ShopAccountLoginMode
import button.style.ThirdPartyLoginMode
import com.linecorp.linesdk.LoginDelegate
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.torlanix.base.ui.component.LineLoginButton
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.base.views.dialog.QuestionDialogFragment
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.module.login.ui.LinkTextView
import com.torlanix.module.login.ui.LoginAppButton
import com.torlanix.module.login.ui.LoginFBBtn
import com.torlanix.module.login.ui.LoginScrollView
import com.torlanix.module.login.ui.SeparatorLine
import com.torlanix.nineyirouter.Router
import app.callbacks.StringRes2
import dialogactions.AlertConfirmListener
import dialogactions.ForgetPasswordCancelListener
import dialogactions.ForgetPasswordConfirmListener
import app.rx.CompositeDisposableHelper
import applink.AppLinkManager
import z2.IdManager
import backevents.LoginBackHandler
import imageloader.ImageLoaderHelper
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.LineApiResponseCode
import app.productcard.ObjectClickDispatcher
import linkclick.PrivacyLinkListener
import login.bridge.LoginPasswordViewModel
import login.bridge.LoginResourceIds
import login.bridge.LoginStringIds
import loginevents.FacebookLoginTracker
import loginevents.LoginBackEvents
import loginevents.LoginNavEvents
import loginutil.CustomTabsChecker
import loginutil.CustomTabsClientHolder
import sp.ActivityUtils
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.launch
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.content.ActivityNotFoundException
import app.dialog.DialogHelper
import app.login.countrycode.PhoneNumberInputMvpView
import app.login.countrycode.PhoneNumberInputPresenter
import app.login.countrycode.CountryCodeInputRepository
import register.LoginRegisterType
import routeargs.PasswordLoginExtras
import routeargs.PhoneVerifyExtras
import routeargs.PhoneVerifyRoutes
import routeargs.RegisterTypeExtras
import routeargs.WebUrlExtras
import app.router.LoginRouteIds
import tracking.LoginEventModel

/**
 * mode goes to the country-code repository, the main repository and the after-login helper. view
 * must be the inflated login layout, because every findViewById here expects its id to be present
 * and to have the declared widget type.
 */
class LoginViewImpl(
    private val mode: Int,
    versionName: String,
    view: View,
    private val mHostFragment: Fragment,
    private val mHostActivity: FragmentActivity,
    private val mFAManager: LoginNavEvents,
    private val mImageLoaderManager: LoginBackEvents,
    private val progressBarManager: FacebookLoginTracker,
    val idManager: IdManager,
    private val mFbComponent: AppLinkManager,
    private val loginDelegate: LoginDelegate,
    val mainViewModel: LoginPasswordViewModel
) : LoginView {

    /**
     * One container is handed to the phone presenter, the main presenter, the after-login helper
     * and inputController, so all of their subscriptions share this page's lifetime.
     */
    private val dataStore = CompositeDisposableHelper()
    private val router = LoginEventModel()
    /**
     * Assigned in init before loadInitialData runs; the LINE listener and the forwarding methods
     * that look up the selected country reach it through this field.
     */
    internal val loginPresenter: LoginMainPresenter
    override val context: Context = view.context
    /**
     * Built once from the view's context with defaults; it is passed to the LINE third-party login
     * call and exposed again as link.
     */
    val apiConfig = AuthRequestBuilder(context).withDefaults()
    /**
     * Its visibility is read by setHintVisible, so showThirdPartyLogin must run before the hint is
     * shown for the separator to stay visible.
     */
    private val thirdPartyLoginButton: LoginAppButton = view.findViewById(LoginResourceIds.id_btn_thirdparty_login)
    private val bannerImage = view.findViewById<ImageView>(LoginResourceIds.id_login_img)
    private val facebookLoginButton: LoginFBBtn = view.findViewById(LoginResourceIds.id_btn_fb_login)
    private val hintText: TextView = view.findViewById(LoginResourceIds.txt_hidden_login_hint)
    /**
     * Visible when the hint is hidden or the third-party button is shown; hidden only when the
     * hint shows while the third-party button is not visible.
     */
    private val separator: SeparatorLine = view.findViewById(LoginResourceIds.id_separator)
    /**
     * The phone-number input's MvpView over id_phone_number_input; it is attached to the phone
     * presenter in init and refreshed after each banner update.
     */
    val phoneInputPresenter: PhoneNumberInputMvpView
    /** The Custom Tabs connection the host fragment binds for this view's lifetime. */
    val clientHolder = CustomTabsClientHolder()
    /** Drops this page's running requests when the host fragment's view goes away. */
    val inputController = InputController(dataStore)
    /**
     * Shown by showPhoneError, hidden by any edit to the phone field and by clearErrors.
     */
    private val phoneErrorText: TextView = view.findViewById(LoginResourceIds.text_phone_num_error)
    /**
     * Hidden when setupLineLogin gets an empty channel id; setLineButtonVisible toggles it without
     * touching its configuration.
     */
    private val lineLoginButton: LineLoginButton = view.findViewById(LoginResourceIds.id_btn_line_login)

    init {
        // Created first because both the main presenter and the phone input view below are built
        // around it.
        val phonePresenter = PhoneNumberInputPresenter(dataStore, CountryCodeInputRepository(mode, view.context))

        val apiModule = LoginMainRepository(mode, versionName, RecaptchaClient())
        val config = login.afterlogin.AfterLoginHelper(mHostActivity, mode, dataStore)

        // With Custom Tabs support, the presenter's last argument is the application id plus a
        // fixed suffix; without it, an empty string.
        val loginType = if (CustomTabsChecker.hasCustomTabsSupport(view.context)) {
            AppConfig.getApplicationId() + ".thridpartyauth:"
        } else {
            ""
        }
        // Passing this as the view lets the presenter call the overrides below; the first of those
        // calls is started by loadInitialData at the end of init.
        loginPresenter = LoginMainPresenter(
            dataStore, apiModule, phonePresenter, this, config, loginType
        )

        val antiFraudText: TextView = view.findViewById(LoginResourceIds.login_anti_fraud)

        phoneInputPresenter = PhoneNumberInputMvpView(
            phonePresenter,
            view.findViewById<View>(LoginResourceIds.id_phone_number_input)
        )

        val memberRightText: LinkTextView = view.findViewById(LoginResourceIds.id_login_main_link_tip)
        // Both links get this page as their target; each listener also receives the number given
        // here as it stands.
        memberRightText.setMemberRightListener(MultiClickListener(this, 0))
        memberRightText.setPrivacyListener(PrivacyLinkListener(this, 1))
        view.findViewById<LoginAppButton>(LoginResourceIds.id_btn_login).let {
            // The shop-account button gets its look from ShopAccountLoginMode and its click from
            // LoginClickListener with this page.
            it.setLoginAppMode(ShopAccountLoginMode(context))
            it.setOnClickListener(LoginClickListener(this, 0))
        }
        // Scroll listener
        view.findViewById<LoginScrollView>(LoginResourceIds.login_scrollview).setOnScrollListener(LoginScrollListener(this))
        // AntiFraud tip
        if (AppConfig.isLine) {
            val headString = context.getString(StringRes2.anti_fraud_head)
            val headSpanString = SpannableString(headString)
            val colorRed = context.resources.getColor(ColorRes.cms_color_regularRed, null)
            headSpanString.setSpan(ForegroundColorSpan(colorRed), 0, headSpanString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            antiFraudText.text = headSpanString
            antiFraudText.append(context.getString(StringRes2.anti_fraud_content))
        }

        // Mobile Phone Login
        phonePresenter.attachView(phoneInputPresenter)
        // Only onTextChanged does work; the other two callbacks are empty.
        view.findViewById<CustomInputTextLayout>(LoginResourceIds.id_et_phone).setTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The error is hidden whenever characters are removed or added, so any edit to the
                // phone number clears it.
                if (before != 0 || count != 0) {
                    if (phoneErrorText.visibility == View.VISIBLE) {
                        phoneErrorText.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Called last so every field the presenter's callbacks touch is already assigned.
        loginPresenter.loadInitialData()
    }

    /**
     * Routes to the social sign-in register page with the type's value. NoTransitionExtras and
     * WithInfoLambda are added on every in-app route here except openWebPage.
     */
    override fun navigateToSocialSignIn(verifyType: LoginRegisterType) {
        val value = verifyType.value
        val meta = Router.build(LoginRouteIds.routingSocialSignInRegisterFragment)
        meta.configureArgs(RegisterTypeExtras(value))
        meta.configureArgs(NoTransitionExtras.INSTANCE)
        meta.configureArgs(WithInfoLambda)
        meta.routeWithCallback(mHostActivity, null)
    }

    override fun onLoginTypeSelected(type: LoginType) {
        mainViewModel.setLoginType(type)
    }

    /**
     * With the hint shown, the separator is hidden only if the third-party button isn't visible.
     * For example, hint on and third-party hidden gives a GONE separator, while hint off always
     * shows it.
     */
    override fun setHintVisible(visible: Boolean) {
        if (visible) {
            hintText.visibility = View.VISIBLE
            if (thirdPartyLoginButton.visibility != View.VISIBLE) {
                separator.visibility = View.GONE
            }
        } else {
            hintText.visibility = View.GONE
            separator.visibility = View.VISIBLE
        }
    }

    override fun setFacebookLoginVisible(visible: Boolean) {
        if (visible) {
            facebookLoginButton.visibility = View.VISIBLE
            // The mode and click listener are set on every show call, so a repeated call replaces
            // the listener instead of adding one.
            facebookLoginButton.setLoginAppMode(button.style.FacebookLoginButton(context))
            facebookLoginButton.setOnClickListener(LoginButtonClickListener(this, 0))
        } else {
            facebookLoginButton.visibility = View.GONE
        }
    }

    override fun setLoginEnabled(enabled: Boolean) {
        // Only records the flag on the view model; no widget in this class is enabled or disabled
        // here.
        mainViewModel.loginEnabled = enabled
    }

    /**
     * Routes to the third-party phone-verify page carrying the given token.
     */
    override fun navigateToPhoneVerify(token: String) {
        val meta = Router.build(LoginRouteIds.routingLoginThirdPartyPhoneVerifyFragment)
        meta.configureArgs(PhoneVerifyExtras(token))
        meta.configureArgs(NoTransitionExtras.INSTANCE)
        meta.configureArgs(WithInfoLambda)
        meta.routeWithCallback(mHostActivity, null)
    }

    /**
     * Clears the nav events' method and status, then logs a start with the phone method and start
     * status strings and a null first argument.
     */
    override fun trackPhoneLoginStart() {
        mFAManager.clearLoginMethod()
        mFAManager.clearLoginStatus()
        AnalyticsTracker.getInstance()
                .logLoginStart(null,
                        context.getString(StringResources.fa_login_method_phone),
                        context.getString(StringResources.fa_login_status_start))
    }

    override fun trackShopAccountLoginFinish() {
        // A fresh random id per finished login: the same value is logged with the finish event and
        // saved as the login session.
        val sessionId = UUID.randomUUID().toString()
        val tracker = AnalyticsTracker.getInstance()
        tracker.logLoginEvent(
                context.getString(StringResources.fa_login_method_shop_account),
                context.getString(StringResources.fa_login_status_finish),
                null, sessionId
        )
        AnalyticsTracker.getInstance().saveLoginSession(context, sessionId)
    }

    /**
     * Only the URL extra is added, so this route gets neither NoTransitionExtras nor
     * WithInfoLambda.
     */
    override fun openWebPage(url: String) {
        val meta = Router.build(LoginRouteIds.routingLoginThirdPartyReadyWebFragment)
        meta.configureArgs(WebUrlExtras(url))
        meta.routeWithCallback(mHostActivity, null)
    }

    override fun navigateToPasswordLogin(countryId: Int, countryCode: String, phoneNumber: String) {
        val meta = Router.build(LoginRouteIds.routingLoginPasswordFragment)
        // PasswordLoginExtras takes the code before the id, the reverse of this method's parameter
        // order.
        meta.configureArgs(PasswordLoginExtras(countryCode, countryId, phoneNumber))
        meta.configureArgs(NoTransitionExtras.INSTANCE)
        meta.configureArgs(WithInfoLambda)
        meta.routeWithCallback(mHostActivity, null)
    }

    override fun navigateToPhoneLogin(countryCode: String, countryId: Int, phoneNumber: String, verifyType: LoginRegisterType, isThirdPartyAuthVerify: Boolean, isPhoneLogin: Boolean, isLineLogin: Boolean) {
        // The route is built from the register type's value and the three flags; the argument
        // between isPhoneLogin and isLineLogin is always an empty string.
        val meta = PhoneVerifyRoutes.phoneVerificationCore(
                countryCode,
                countryId,
                phoneNumber,
                verifyType.value,
                isThirdPartyAuthVerify,
                isPhoneLogin,
                "",
                isLineLogin
        )
        meta.configureArgs(NoTransitionExtras.INSTANCE)
        meta.configureArgs(WithInfoLambda)
        meta.routeWithCallback(mHostActivity, null)
    }

    override fun setupLineLogin(channelId: String) {
        // An empty channel id hides the button and returns before any setup or listener is added.
        if (channelId.isEmpty()) {
            lineLoginButton.visibility = View.GONE
            return
        }
        lineLoginButton.visibility = View.VISIBLE
        lineLoginButton.setFragment(mHostFragment)
        lineLoginButton.setChannelId(channelId)
        // Requests an ID-token nonce with the PROFILE scope only and an aggressive bot prompt.
        lineLoginButton.isIdTokenNonceEnabled = true
        val scopes = listOf(Scope.PROFILE)
        val authenticationParams = LineAuthenticationParams.Builder()
                .scopes(scopes)
                .botPrompt(LineAuthenticationParams.BotPrompt.aggressive)
                .build()
        lineLoginButton.setAuthenticationParams(authenticationParams)
        lineLoginButton.setOnClickListener(ObjectClickDispatcher(this, 1))
        // Each call with a non-empty id sets the fragment, parameters, click dispatcher and
        // delegate again, and then adds a new listener object.
        lineLoginButton.setLoginDelegate(loginDelegate)

        val loginListener = object : LoginListener {
            override fun onLoginSuccess(result: LineLoginResult) {
                // Only a non-null access-token string goes on. It is stored on the view model,
                // then used for a LoginType.Line login with apiConfig. A result without one does
                // nothing, and the loading is not hidden here.
                result.lineCredential?.accessToken?.tokenString?.let { token ->
                    mainViewModel.apply {
                        setLineToken(token)
                    }
                    loginPresenter.apply {
                        loginWithThirdParty(LoginType.Line, apiConfig, token)
                    }
                }
            }

            override fun onLoginFailure(result: LineLoginResult) {
                // The loading is hidden on every failure. Only server, network and internal errors
                // show the error dialog; other codes, such as a cancel, end silently.
                hideLoading()
                when (result.responseCode) {
                    LineApiResponseCode.SERVER_ERROR,
                    LineApiResponseCode.NETWORK_ERROR,
                    LineApiResponseCode.INTERNAL_ERROR -> AlertDialogHelper.showAlert(
                            lineLoginButton.context,
                            context.getString(StringRes2.line_login_error_dialog_title),
                            context.getString(StringRes2.line_login_error_dialog_message),
                            LineLoginErrorListener())
                    else -> Unit
                }
            }
        }
        lineLoginButton.addLoginListener(loginListener)
    }

    override fun showThirdPartyLogin(authInfoRoot: ThirdPartyAuthInfoRoot) {
        // The button's label comes from thirdPartyBtnContent; showing it also shows the separator,
        // whatever the hint state.
        val authInfoString = authInfoRoot.data.thirdPartyBtnContent
        val authIcon = button.style.ThirdPartyLoginButton(context, authInfoString)
        thirdPartyLoginButton.setLoginAppMode(authIcon)
        thirdPartyLoginButton.visibility = View.VISIBLE
        thirdPartyLoginButton.setOnClickListener(LoginOnClickListener(0, this))

        separator.visibility = View.VISIBLE
    }

    override fun showErrorDialog(message: String) {
        // Shown with an empty title; ErrorDialogListener gets no reference to this page, unlike
        // the alert and forget-password listeners below.
        DialogHelper.showLoginConfirmDialog(context, "", message, ErrorDialogListener(), null)
    }

    override fun showAlertDialog(message: String) {
        DialogHelper.showLoginConfirmDialog(context, "", message, AlertConfirmListener(this, 1), null)
    }

    override fun showConfirmDialog(message: String, url: String?) {
        // The url, which may be null, is handed to the click listener along with this page.
        DialogHelper.showMessageDialog(context, message, LoginDialogClickListener(this, url))
    }

    override fun showTwoButtonDialog(message: String) {
        DialogHelper.showForgetPasswordDialog(context, message, ForgetPasswordConfirmListener(this, 1), ForgetPasswordCancelListener(this, 1))
    }

    override fun showPhoneError(msg: String) {
        phoneErrorText.visibility = View.VISIBLE
        // An empty msg falls back to the cellphone-format tip; for example, showPhoneError("")
        // shows that tip.
        val defaultErMsg = msg.takeIf { it.isNotEmpty() } ?: context.getString(LoginStringIds.login_main_cellphone_format_error_tip)
        phoneErrorText.text = defaultErMsg
    }

    override fun showBanner(data: LayoutTemplateData) {
        // With accessibility enabled the banner is hidden and never loaded.
        if (!AccessibilityUtils.isAccessibilityEnabled()) {
            val url = data.picturePath?.fullUrl
            val loadUrl = "https:${url ?: ""}".replace("/t/", "/o/")
            val handler: LoginBackHandler? = mImageLoaderManager.callback
            // The image loads only when the back events hold a handler, whose activity is cast to
            // LoginMainActivity; the banner is made visible either way.
            if (handler != null) {
                val activity = handler.activity as LoginMainActivity
                ImageLoaderHelper.getInstance(activity).load(bannerImage, loadUrl)
            }
            bannerImage.visibility = View.VISIBLE
            bannerImage.setOnClickListener(View.OnClickListener {
                // Clicks are ignored silently when the data has no link.
                val link = data.linkUrl?.takeIf { it.isNotEmpty() } ?: return@OnClickListener
                // A link starting with "/" is joined to AppConfig.domain(), so "/sale" becomes the
                // domain followed by "/sale"; any other link is used as given.
                val target = if (link.startsWith("/")) AppConfig.domain() + link else link
                try {
                    mHostActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
                } catch (e: ActivityNotFoundException) {
                    Log.w("LoginViewImpl", "no activity for banner link $target", e)
                }
            })
        } else {
            bannerImage.visibility = View.GONE
        }
        // Runs whether or not the banner was shown.
        phoneInputPresenter.refresh()
    }

    override fun clearTracking() {
        mFAManager.clearLoginMethod()
        mFAManager.clearLoginStatus()
    }
    override fun showLoading() {
        progressBarManager.showProgress()
    }
    override fun hideLoading() {
        progressBarManager.hideProgress()
    }

    companion object {
        @JvmStatic
        fun showLoginFailedDialog(provider: LoginViewImpl, message: String) {
            val activity = provider.mHostActivity
            activity.getString(StringResources.ok)
            activity.getString(StringResources.cancel)
            val title = activity.getString(LoginStringIds.user_login_failed)
            val learnMoreListener = LearnMoreClickListener()
            val negativeButton = activity.getString(LoginStringIds.learn_more)
            val positiveButton = activity.getString(StringRes2.ok)
            val fragmentManager = activity.supportFragmentManager
            val dialog = QuestionDialogFragment()
            val bundle = bundleOf("title" to title, "message" to message)
            bundle.putString("positiveButtonText", positiveButton)
            bundle.putString("negativeButtonText", negativeButton)
            dialog.arguments = bundle
            dialog.positiveButtonListener = null
            dialog.negativeButtonListener = learnMoreListener
            // The fixed tag names this dialog in the activity's fragment manager.
            dialog.show(fragmentManager, "com.torlanix.dialog.questionDialog")
        }
    }

    // The page's operations in the presenter's names (LoginView), on the page's own.
    override val phoneErrorMessage: String get() = context.getString(LoginStringIds.login_main_cellphone_format_error_tip)
    override fun showProgress() = showLoading()
    /** The page's form as the LINE button's click drives it (ObjectClickDispatcher 1): the phone input cleared, the loading shown. */
    inner class LoginForm {
        // clearFocus clears the phone input through its MvpView.
        fun clearFocus() = phoneInputPresenter.clear()
        fun showProgress() = showLoading()
    }
    val loginForm = LoginForm()
    /** Starts a login of a type (ObjectClickDispatcher 1): the page's login type is set, which the login follows. */
    inner class LoginHandler {
        // Only sets the login type on the view model through onLoginTypeSelected.
        fun startLogin(type: LoginType) = onLoginTypeSelected(type)
    }
    val loginHandler = LoginHandler()
    /**
     * Hides only the phone error text.
     */
    override fun clearErrors() { phoneErrorText.visibility = View.GONE }
    /** The shop-account login came back from its web page. */
    override fun onLoginComplete() = trackShopAccountLoginFinish()
    override fun setLoginType(type: LoginType) = onLoginTypeSelected(type)
    override fun setFacebookButtonVisible(isVisible: Boolean) = setFacebookLoginVisible(isVisible)
    /**
     * Changes visibility only, so any channel and listener setup from setupLineLogin stays in
     * place.
     */
    override fun setLineButtonVisible(isVisible: Boolean) { lineLoginButton.visibility = if (isVisible) View.VISIBLE else View.GONE }
    override fun showVerification(type: LoginRegisterType) = navigateToSocialSignIn(type)
    /**
     * The title is dropped; only content reaches the error dialog.
     */
    override fun showDialog(title: String, content: String) = showErrorDialog(content)
    /**
     * Uses LENGTH_SHORT on the view's context.
     */
    override fun showToast(content: String) { android.widget.Toast.makeText(context, content, android.widget.Toast.LENGTH_SHORT).show() }
    override fun navigateTo(url: String) = openWebPage(url)
    /**
     * The return-code resource id and the title are dropped.
     */
    override fun showErrorCode(loginReturnCodeResId: Int, title: String, content: String) = showErrorDialog(content)
    /**
     * A null message becomes empty, which showPhoneError turns into the format tip.
     */
    override fun showMessage(message: String?) = showPhoneError(message ?: "")
    override fun showSnackbar(message: String) = showToast(message)
    /**
     * isFromThirdPartyOauth becomes isThirdPartyAuthVerify and isPhoneLogin is !isFromFacebook.
     * For example, a Facebook register routes with isPhoneLogin false.
     */
    override fun navigateToRegister(countryCode: String, countryProfileId: Int, cellPhone: String, loginReturnResultCode: LoginRegisterType, isFromFacebook: Boolean, isFromLine: Boolean, isFromThirdPartyOauth: Boolean) =
        navigateToPhoneLogin(countryCode, countryProfileId, cellPhone, loginReturnResultCode, isFromThirdPartyOauth, !isFromFacebook, isFromLine)
    override fun showLayoutTemplate(layoutTemplateData: LayoutTemplateData) = showBanner(layoutTemplateData)
    override fun showCountryCode(countryCode: String) = phoneInputPresenter.setCountryCodeText(countryCode)
    override fun showRegisterPage(cellPhone: String) {
        // Returns without routing when the presenter's phone presenter has no selected country.
        val country = loginPresenter.phoneInputPresenter.getSelectedCountry() ?: return
        navigateToPhoneLogin(country.countryCode, country.id, cellPhone, LoginRegisterType.Register, false, true, false)
    }
    override fun setSocialLoginEnabled(isEnable: Boolean) = setLoginEnabled(isEnable)
    override fun showThirdPartyAuth(thirdPartyAuthInfoRoot: ThirdPartyAuthInfoRoot) = showThirdPartyLogin(thirdPartyAuthInfoRoot)
    /** No group-definition page in this build: the message is shown. */
    override fun gotoDefineGroup(message: String, redirect: String?) = showErrorDialog(message)
    /**
     * With no selected country the id falls back to 0. The title, redirect, messages and flag are
     * not used.
     */
    override fun showEnterPasswordByPhoneFragment(title: String, redirect: String?, countryCode: String, cellPhone: String, notExistedMessage: String, defaultMessage: String?, isOptionsCheckGroupOn: Boolean) =
        navigateToPasswordLogin(loginPresenter.phoneInputPresenter.getSelectedCountry()?.id ?: 0, countryCode, cellPhone)
    override fun openSuperLandingInputPhoneOTPFragment(title: String, phoneErrorMessage: String, redirect: String?, resendTimes: Int, defaultMessage: String?, isOptionsCheckGroupOn: Boolean) {
        // Returns without routing when no country is selected; otherwise it uses the current phone
        // number rather than a parameter and ignores the OTP arguments.
        val country = loginPresenter.phoneInputPresenter.getSelectedCountry() ?: return
        navigateToPhoneLogin(country.countryCode, country.id, loginPresenter.phoneInputPresenter.getPhoneNumber(), LoginRegisterType.Register, false, true, false)
    }

    /** The activity hosting the login page (the banner listener opens its action on it). */
    val activity: FragmentActivity get() = mHostActivity

    // The Facebook sign-in's members as login.LoginButtonClickListener and FacebookLoginCallback name them.
    val navEvents: LoginNavEvents get() = mFAManager
    val fbComponent: AppLinkManager get() = mFbComponent
    val link: AuthRequestBuilder get() = apiConfig
    /**
     * Forwards to the companion's version with this page as the provider.
     */
    fun showLoginFailedDialog(message: String) = showLoginFailedDialog(this, message)
}
