/*
 * Runs the login screen's logic. It checks a phone number with the server and routes to the
 * password, sign-up or group page, and it signs in through a third-party token. At start it loads
 * the registration toggle, button visibility, third-party auth info and a layout template. Rx
 * requests are added to compositeDisposableHelper, which holds their disposables, while suspending
 * work runs in scope on the main thread under job. Each result ends as a call on view, and a
 * successful LINE login is handed to afterLoginHelper with this instance's sessionId.
 */
package login

import analytics.AnalyticsTracker
import app.callbacks.composeWithScheduler
import app.auth.request.AuthRequestBuilder
import shopmodule.ModuleType
import login.afterlogin.AfterLoginHelper
import loginevents.AuthTokenHolder
import app.login.countrycode.PhoneNumberInputPresenter
import login.model.LoginType
import app.rx.CompositeDisposableHelper
import app.rx.ErrorHandler
import app.rx.newSubscriber
import app.shopconfig.AppConfig
import core.LoginType as ShopLoginType
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.data.model.login.LoginButtonVisibilityData
import com.torlanix.data.model.login.LoginThirdPartyReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.disposables.Disposable
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LoginMainPresenter(
    private val compositeDisposableHelper: CompositeDisposableHelper,
    val repo: LoginMainRepository,
    private val phoneNumberInputPresenter: PhoneNumberInputPresenter,
    val view: LoginView,
    val afterLoginHelper: AfterLoginHelper,
    private val deepLinkScheme: String,
) {

    /**
     * Parent of every coroutine launched through scope, so cancelling it cancels them all; appJob
     * exposes it.
     */
    private val job = Job()
    /**
     * Main dispatcher, so view calls made after a suspending repository call resume on the main
     * thread.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Generated once per presenter, so every LINE login from this instance reports the same id to
     * onLoginSuccess.
     */
    val sessionId = UUID.randomUUID().toString()
    /**
     * Read by the token-based third-party path: when the token is empty it is the navigation
     * target, and on API3243 it goes to the confirm dialog; null means no navigation.
     */
    var pendingRedirect: String? = null

    /**
     * Each Rx subscription in this class goes through here, so the helper holds its disposable.
     */
    fun addDisposable(disposable: Disposable) {
        compositeDisposableHelper.add(disposable)
    }

    fun loginWithPhone(
        selectedCountry: CountryProfile,
        cellPhone: String,
        defaultMessage: String?,
    ) {
        // Blank means empty or whitespace only, e.g. "   ": an empty message is shown and no
        // request or validation runs.
        if (cellPhone.isBlank()) {
            view.showMessage("")
            return
        }
        view.clearErrors()
        scope.launch {
            // reportError is true, so network failures go to ErrorHandler rather than the phone
            // error, and the redirect passed on is null.
            getPhoneNumberRegisterStatus(
                true,
                selectedCountry,
                cellPhone,
                null,
                defaultMessage,
            )
        }
    }

    fun loginWithThirdParty(authRequestBuilder: AuthRequestBuilder) {
        // The view is told login is complete and the type is third-party before the token is
        // checked, so this happens even on the empty-token path.
        view.onLoginComplete()
        view.setLoginType(ShopLoginType.ThirdParty)

        // Precondition: the holder's token must be non-null, since !! throws otherwise; an empty
        // token is handled just below.
        val token = AuthTokenHolder.getInstance().accessToken!!
        // An empty token sends no request: it flags the holder and goes to pendingRedirect if one
        // is set.
        if (token.isEmpty()) {
            AuthTokenHolder.getInstance().isTokenEmpty = true
            pendingRedirect?.let {
                view.navigateTo(it)
            }
            return
        }

        view.clearErrors()
        val callResult = TorlaNixApiClient.memberApi.getThirdpartyMemberRegisterStatusWithToken(
            repo.appId,
            token,
            "AndroidApp",
            "Mobile",
            repo.versionName,
        ).compose(composeWithScheduler())

        // doOnNext hides loading on each emission before the subscriber runs, so the API3241
        // branch can show it again for a new registration.
        addDisposable(callResult
            .doOnNext { view.hideLoading() }
            .subscribeWith(newSubscriber { result: LoginThirdPartyReturnCode ->
                when (result.returnCode) {
                    "API3241" -> {
                        // Missing data counts as not newly registered, so the button is hidden and
                        // no loading is shown.
                        val isNewRegistered = result.data?.isThirdPartyNewRegistered ?: false
                        view.setLineButtonVisible(isNewRegistered)
                        if (isNewRegistered) {
                            view.showLoading()
                        }
                        result.data?.let {
                            // A null token in the response becomes an empty string passed to
                            // doLineLogin.
                            val accessToken = it.token ?: ""
                            view.clearErrors()
                            scope.launch {
                                doLineLogin(
                                    true,
                                    authRequestBuilder,
                                    accessToken,
                                )
                            }
                            // Returns from the subscriber lambda; when data is null the when falls
                            // through and nothing more happens.
                            return@newSubscriber
                        }
                    }
                    "API3242" -> {
                        result.data?.let {
                            // The API3242 branch shows the data's token field as the snackbar
                            // text.
                            view.showSnackbar(it.token ?: "")
                            return@newSubscriber
                        }
                    }
                    "API3243" -> {
                        view.showConfirmDialog(result.message, pendingRedirect)
                        // Clearing the token means the next call of this method takes the
                        // empty-token branch instead of calling the server.
                        AuthTokenHolder.getInstance().accessToken = ""
                        return@newSubscriber
                    }
                    "API3249" -> {
                        // Codes other than the four handled here produce no view change beyond the
                        // hidden loading.
                        view.showPhoneError(result.message)
                        return@newSubscriber
                    }
                    else -> return@newSubscriber
                }
            }))
    }

    /**
     * Validates locally, tracks the start, stores the number in the sign-up session, then routes
     * by the server's return code. The pendingRedirect parameter shadows the field; loginWithPhone
     * passes null.
     */
    private fun getPhoneNumberRegisterStatus(
        reportError: Boolean,
        selectedCountry: CountryProfile,
        cellPhone: String,
        pendingRedirect: String?,
        defaultMessage: String?,
    ) {
        val countryCode = selectedCountry.countryCode
        val validator = PhoneValidator(countryCode, cellPhone)
        // An invalid number stops here, before analytics or the request.
        if (validator.isValidError) {
            view.showPhoneError(view.phoneErrorMessage)
            return
        }

        AnalyticsTracker.getInstance().trackEvent(
            null,
            view.context.getString(R.string.fa_login_method_quick_login),
            view.context.getString(R.string.fa_login_status_start),
        )
        // Country code and phone are stored in the shared session before the request, so they are
        // set whatever the server answers.
        val signupSession = SignUpSession.getSession()
        signupSession.countryCode = countryCode
        signupSession.cellphone = cellPhone

        var redirect = pendingRedirect

        addDisposable(
            TorlaNixApiClient.memberApi
                .getPhoneNumberRegisterStatus(repo.appId, countryCode, cellPhone)
                .compose(composeWithScheduler())
                .subscribeWith(newSubscriber(object :
                    RxSubscriber<ShopMembershipResponse<PhoneNumberRegisterStatus>>() {
                    override fun onPostExecute(
                        response: ShopMembershipResponse<PhoneNumberRegisterStatus>,
                    ) {
                        // API3601 opens the define-group page with the phone error message.
                        if (response.returnCode == "API3601") {
                            redirect = pendingRedirect
                            view.gotoDefineGroup(view.phoneErrorMessage, redirect)
                            return
                        }
                        // API3600: a registered number opens the password page with the success
                        // event; an unregistered one opens the OTP sign-up page with the server's
                        // resend count.
                        if (response.returnCode == "API3600") {
                            val data = response.data
                            val isRegistered = data.isRegistered
                            val resendTimes = data.requestResendOtpTimes
                            if (isRegistered) {
                                AnalyticsTracker.getInstance().trackEvent(
                                    null,
                                    view.context.getString(R.string.fa_login_phase_result),
                                    view.context.getString(R.string.fa_login_status_success),
                                )
                                view.showEnterPasswordByPhoneFragment(
                                    view.context.getString(R.string.login_by_sms_title),
                                    pendingRedirect,
                                    countryCode,
                                    cellPhone,
                                    view.context.getString(R.string.login_main_account_not_existed,
                                        view.phoneErrorMessage),
                                    defaultMessage,
                                    repo.isOptionsCheckGroupOn,
                                )
                                return
                            } else {
                                AnalyticsTracker.getInstance().trackEvent(
                                    null,
                                    view.context.getString(R.string.fa_register_phase_result),
                                    view.context.getString(R.string.fa_register_phase_result_notregister),
                                )
                                view.openSuperLandingInputPhoneOTPFragment(
                                    view.context.getString(R.string.register_by_sms_title),
                                    view.context.getString(R.string.register_main_phone_error),
                                    pendingRedirect,
                                    resendTimes,
                                    defaultMessage,
                                    repo.isOptionsCheckGroupOn
                                )
                                return
                            }
                        }
                        // Any other return code still opens the password page, with the same
                        // arguments as the registered case, after tracking a failure.
                        AnalyticsTracker.getInstance().trackEvent(null, view.context.getString(R.string.fa_login_phase_result), view.context.getString(R.string.fa_login_status_fail))
                        view.showEnterPasswordByPhoneFragment(
                            view.context.getString(R.string.login_by_sms_title),
                            pendingRedirect,
                            countryCode,
                            cellPhone,
                            view.context.getString(R.string.login_main_account_not_existed,
                                view.phoneErrorMessage),
                            defaultMessage,
                            repo.isOptionsCheckGroupOn
                        )
                    }

                    override fun onError(error: Throwable) {
                        AnalyticsTracker.getInstance().trackEvent(null, view.context.getString(R.string.fa_login_phase_result), view.context.getString(R.string.fa_login_status_fail))
                        // From loginWithPhone reportError is true, so errors reach ErrorHandler;
                        // false would show the phone error instead.
                        if (reportError) {
                            ErrorHandler.handleError(error)
                        } else {
                            view.showPhoneError(view.phoneErrorMessage)
                        }
                    }

                }))
        )
    }

    /**
     * Starts four independent loads at once with no order between them: registration toggle, login
     * button visibility, third-party auth info (only with the LocationMember module) and the
     * layout template.
     */
    fun loadInitialData() {
        val appId = repo.appId

        addDisposable(
            TorlaNixApiClient.registrationApi
                .getRegistrationSettingToggle(appId)
                .compose(composeWithScheduler())
                .subscribeWith(newSubscriber(RegistrationToggleHandler(this)))
             as Disposable)

        scope.launch {
            try {
                // The catch operator replaces an upstream failure with both-false visibility, so
                // the collector still receives a value; the outer try handles errors thrown while
                // collecting.
                repo.getLoginButtonVisibility()
                    .catch {
                        // The fallback flow is emitted downstream in place of the failed one.
                        emitAll(flow {
                            emit(LoginButtonVisibilityData(false, false))
                        })
                    }.collect(LoginVisibilityCollector(this@LoginMainPresenter))
            } catch (t: Throwable) {
                ErrorHandler.handleError(t)
            }
        }

        if (AppConfig.isModuleEnabled(ModuleType.LocationMember)) {
            // The flag is true only for a non-blank scheme, e.g. "" or " " gives false.
            AuthTokenHolder.getInstance().hasDeepLink = !deepLinkScheme.isBlank()
            addDisposable(
                TorlaNixApiClient.memberApi
                    .getShopThirdpartyAuthInfo(appId, "Mobile", deepLinkScheme)
                    .compose(composeWithScheduler())
                    .subscribeWith(newSubscriber(ThirdPartyAuthLambda(this))))
        }

        addDisposable(
            TorlaNixApiClient.layoutApi
                .getLayoutTemplateData(appId, "MobileHome_SpLoginAdMobile__")
                .compose(composeWithScheduler())
                .subscribeWith(newSubscriber { layoutTemplateDatas ->
                    if (layoutTemplateDatas.isNotEmpty()) {
                        view.showLayoutTemplate(layoutTemplateDatas[0])
                    }
                }) as Disposable
        )
    }

    /**
     * API3341 hands the login to afterLoginHelper as a LINE login; API3340 shows the server
     * message under the phone entry; other codes only hide loading. Failures are reported only
     * when reportError is true, and finally hides loading on every outcome.
     */
    private suspend fun doLineLogin(
        reportError: Boolean,
        authRequestBuilder: AuthRequestBuilder?,
        authSessionToken: String,
    ) {
        try {
            val result = repo.doLineLogin(authSessionToken, authRequestBuilder)

            if (result.ReturnCode == "API3341") {
                afterLoginHelper.onLoginSuccess(
                    authRequestBuilder,
                    LoginType.LineLogin,
                    sessionId,
                )
            } else if (result.ReturnCode == "API3340") {
                view.hideLoading()
                result.Message.let { view.showPhoneError(it) }
            }
        } catch (t: Throwable) {
            if (reportError) {
                ErrorHandler.handleError(t)
            }
        } finally {
            view.hideLoading()
        }
    }

    // The login main page's members that its handlers (LoginViewImpl,
    // LoginVisibilityCollector, FacebookLoginCoroutine, ...) use, joined here from the stand-in
    // presenter VerifyCodeFragmentConfig.
    val repository: LoginMainRepository get() = repo
    /**
     * Aliases return the same objects as the constructor properties under other names, so handlers
     * using either name share one instance.
     */
    val phoneInputPresenter: PhoneNumberInputPresenter get() = phoneNumberInputPresenter
    val loginDelegate: AfterLoginHelper get() = afterLoginHelper
    val appJob: Job get() = job
    val coroutineScope: CoroutineScope get() = scope

    /** The country of the phone number last submitted. */
    var loginCountry: CountryProfile? = null

    /**
     * The phone entry's check: a member's number (API3021) opens the password page, a new one
     * (API3001) the SMS code sign-up; API3022/API3023 show the server's message under the entry,
     * API3029/API3155 in a dialog.
     */
    fun loginWithPhone(country: CountryProfile, phoneNumber: String) {
        // Stored before the request, so loginCountry holds this country even if the request fails.
        loginCountry = country
        view.trackPhoneLoginStart()
        view.showLoading()
        scope.launch {
            try {
                val result = repo.getMemberRegisterStatus(phoneNumber, country.countryCode)
                // Codes other than the listed ones navigate nowhere; only loading is hidden in
                // finally.
                when (result.ReturnCode) {
                    "API3001" -> view.navigateToPhoneLogin(
                        country.countryCode, country.id, phoneNumber,
                        register.LoginRegisterType.Register, false, true, false
                    )
                    "API3021" -> view.navigateToPasswordLogin(country.id, country.countryCode, phoneNumber)
                    "API3022", "API3023" -> view.showPhoneError(result.Message)
                    "API3029", "API3155" -> view.showErrorDialog(result.Message)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled coroutine ends quietly instead of
                // showing the error dialog.
                throw e
            } catch (t: Throwable) {
                // A throwable without a message shows an empty dialog text.
                view.showErrorDialog(t.message ?: "")
            } finally {
                view.hideLoading()
            }
        }
    }

    /** Signs in with a LINE [token] of the LINE button (type [type]). */
    fun loginWithThirdParty(type: ShopLoginType, request: AuthRequestBuilder, token: String) {
        // Records the type and shows loading before launching; doLineLogin's finally hides it
        // again, with errors reported.
        view.onLoginTypeSelected(type)
        view.showLoading()
        scope.launch { doLineLogin(true, request, token) }
    }

    /** The phone presenter, as the register result handler names it. */
    val phoneNumberPresenter: PhoneNumberInputPresenter get() = phoneNumberInputPresenter

    /** A number the shop refuses (API3022/API3023): the server's message under the phone entry. */
    fun handleCountryError(profile: CountryProfile, phoneNumber: String, message: String) {
        view.showPhoneError(message)
    }

    /** Signs in with a LINE [token] (the social register status's API3502). */
    suspend fun doLineLoginCoroutine(reportError: Boolean, token: String, link: AuthRequestBuilder?) =
        doLineLogin(reportError, link, token)
}
