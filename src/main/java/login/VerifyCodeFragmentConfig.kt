package login

import android.util.Log
import app.auth.request.AuthRequestBuilder
import app.login.countrycode.PhoneNumberInputPresenter
import app.rx.CompositeDisposableHelper
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import core.LoginType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import register.LoginRegisterType
import thirdparty.ThirdPartyLoginConfig

/**
 * Presenter of the login main page: loads what the page shows (social buttons, shop-account
 * login, banner), checks a submitted phone number and runs the social logins. [loginDelegate]
 * finishes a successful login; [deepLinkScheme] is the callback scheme of the shop-account auth.
 */
class VerifyCodeFragmentConfig(
    private val disposables: CompositeDisposableHelper,
    val repository: LoginRepository,
    val phoneInputPresenter: PhoneNumberInputPresenter,
    val view: LoginMainView,
    val loginDelegate: ThirdPartyLoginConfig,
    private val deepLinkScheme: String,
) {
    /** Every coroutine of this presenter runs under this job; cancelling it stops them all. */
    val appJob = Job()
    val scope = CoroutineScope(Dispatchers.Main + appJob)
    val coroutineScope: CoroutineScope get() = scope

    /** The country of the phone number last submitted. */
    var loginCountry: CountryProfile? = null

    /** The shop-account auth page, known once the shop's third-party info arrived. */
    var pendingRedirect: String? = null

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Loads the social button settings, the shop-account login and the banner. */
    fun start() {
        scope.launch {
            try {
                LoginVisibilityCollector(this@VerifyCodeFragmentConfig).emit(repository.getLoginButtonVisibility())
            } catch (t: Throwable) {
                Log.w(TAG, "login button visibility", t)
                view.setFacebookLoginVisible(false)
                view.setupLineLogin("")
                view.setHintVisible(true)
            }
        }
        addDisposable(
            repository.getShopThirdpartyAuthInfo(deepLinkScheme)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info: ThirdPartyAuthInfoRoot -> ThirdPartyAuthLambda(this).invoke(info) },
                    { Log.w(TAG, "third-party auth info", it) })
        )
        addDisposable(
            repository.getLoginBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ templates ->
                    // Only the first template is shown; none leaves the banner hidden.
                    templates.firstOrNull()?.let { view.showBanner(it) }
                }, { Log.w(TAG, "login banner", it) })
        )
    }

    /** Checks whether [phoneNumber] of [country] is a member, and opens password login or sign-up. */
    fun loginWithPhone(country: CountryProfile, phoneNumber: String) {
        loginCountry = country
        view.trackPhoneLoginStart()
        view.showLoading()
        scope.launch {
            try {
                val result = repository.getMemberRegisterStatus(country.countryCode, phoneNumber)
                when (result.ReturnCode) {
                    "API3001" -> view.navigateToPhoneLogin(
                        country.countryCode, country.id, phoneNumber,
                        LoginRegisterType.Register, false, true, false
                    )
                    "API3021" -> view.navigateToPasswordLogin(country.id, country.countryCode, phoneNumber)
                    "API3022", "API3023" -> view.showPhoneError(result.Message)
                    "API3029", "API3155" -> view.showErrorDialog(result.Message)
                }
            } catch (t: Throwable) {
                Log.w(TAG, "member register status", t)
                view.showErrorDialog(t.message ?: "")
            } finally {
                view.hideLoading()
            }
        }
    }

    /** Shop-account login: opens the shop's auth page, which returns to the app's callback scheme. */
    fun loginWithThirdParty(request: AuthRequestBuilder) {
        view.onLoginTypeSelected(LoginType.ThirdParty)
        // Back from the auth page with its access token: the member status for that token.
        val token = loginevents.AuthTokenHolder.getInstance().accessToken
        if (!token.isNullOrEmpty()) {
            view.showLoading()
            scope.launch {
                try {
                    val result = login.thirdparty.ThirdPartyLoginApi.service.getThirdpartyMemberRegisterStatusWithToken(
                        repository.mode, token, "AndroidApp", "Mobile", repository.versionName,
                    )
                    when (result?.returnCode) {
                        "API3241" -> thirdPartyLoginSuccessCoroutine(true, result.data?.token ?: "", request)
                        "API3242" -> view.navigateToPhoneVerify(result.data?.token ?: "")
                        "API3243" -> {
                            view.showConfirmDialog(result.message, pendingRedirect)
                            // The next tap goes back to the auth page.
                            loginevents.AuthTokenHolder.getInstance().accessToken = ""
                        }
                        "API3249" -> view.showPhoneError(result.message)
                    }
                } catch (t: Throwable) {
                    Log.w(TAG, "third-party member status", t)
                } finally {
                    view.hideLoading()
                }
            }
            return
        }
        pendingRedirect?.takeIf { it.isNotEmpty() }?.let { view.openWebPage(it) }
    }

    /** Signs in with a social [token] (LINE); a refusal shows its message under the phone input. */
    fun loginWithThirdParty(type: LoginType, request: AuthRequestBuilder, token: String) {
        view.onLoginTypeSelected(type)
        view.showLoading()
        scope.launch {
            try {
                val result = repository.lineLogin(token, request)
                when (result.ReturnCode) {
                    "API3341" -> loginDelegate.login(request, type, loginCountry)
                    "API3340" -> view.showPhoneError(result.Message)
                }
            } catch (t: Throwable) {
                Log.w(TAG, "LINE login", t)
            } finally {
                view.hideLoading()
            }
        }
    }

    private companion object {
        const val TAG = "LoginMainPresenter"
    }
}
