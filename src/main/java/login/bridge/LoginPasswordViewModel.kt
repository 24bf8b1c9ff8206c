package login.bridge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import core.LoginType
import stats.LoginStatsTracker

/**
 * State the login activity and its screens share: the login type in use, the LINE token, whether
 * the login button may be pressed, and the outcome of the login ([loginResult] for the activity,
 * [loginFinished] for the screen's analytics).
 */
class LoginPasswordViewModel(
    val phoneSharePrefsHolder: PhoneSharePrefsHolder,
    val statsTracker: LoginStatsTracker,
) : ViewModel() {

    private val _loginResult = MutableLiveData<Boolean?>()
    val loginResult: LiveData<Boolean?> = _loginResult

    private val _loginFinished = MutableLiveData<Boolean>()
    val loginFinished: LiveData<Boolean> = _loginFinished

    /** The member has verified the phone (set by the login flow). */
    var verified = false

    /** The login was started by the app itself with stored credentials, not by the user. */
    var isAutoLogin = false

    var loginEnabled = true

    var lineToken: String? = null
        private set

    fun setLoginType(type: LoginType) {
        phoneSharePrefsHolder.phoneSharePrefs.setLoginType(type)
    }

    fun isFacebookLogin(): Boolean = phoneSharePrefsHolder.phoneSharePrefs.getLoginType() == LoginType.Facebook

    fun setLineToken(token: String) {
        lineToken = token
    }

    /** Reports the login's outcome; true also marks the login finished. */
    fun onLoginResult(success: Boolean) {
        _loginResult.value = success
        if (success) _loginFinished.value = true
    }

    fun resetLoginFinished() {
        _loginFinished.value = false
    }

    /** The social sign-in's access token (Facebook), which the phone binding sends along. */
    var accessToken: String? = null

    /** The login finished (the SMS-code screen's name for [loginFinished]). */
    val isLoginSuccess: LiveData<Boolean>
        get() = loginFinished

    fun resetLoginSuccess() = resetLoginFinished()

    /** The login preferences' holder (the SMS-code screen reads the login type through it). */
    val loginRepository: PhoneSharePrefsHolder
        get() = phoneSharePrefsHolder

    /** The shop's password length rule, e.g. "8-20 characters" (register page). */
    val passwordLengthRule = MutableLiveData<String>()

    /** The shop's password rules described, e.g. "letters and digits". */
    val passwordRules = MutableLiveData<String>()

    /** The server's message when the rules could not be read. */
    val validatePasswordFailed = MutableLiveData<String>()

    /** Reads the shop's password rules for app version [versionCode]. */
    fun validatePassword(versionCode: Int) {
        viewModelScope.launch {
            try {
                val rule = loginchecksum.SmsLoginApi.service().getPasswordRule(app.shopconfig.AppConfig.getShopId(), versionCode)
                passwordLengthRule.value = rule.LengthRule
                passwordRules.value = rule.Rule
            } catch (t: Throwable) {
                validatePasswordFailed.value = t.message ?: ""
            }
        }
    }

    /** The platform of the sign-in under way (Facebook), kept as the login type. */
    fun setPlatform(platform: core.LoginType) = setLoginType(platform)

    /** Keeps the Facebook access token for the phone binding after the sign-in. */
    fun setCredentialByFbAccessToken(token: String?) {
        accessToken = token
    }

    /** The password's length range, where the shop gives one (LoginClickListener). */
    val passwordLengths = MutableLiveData<com.torlanix.data.model.login.RegexNumbers>()

    /** The login under way (OnLoginClickListener: a shop-account login). */
    var loginMode: shopconfig.DetailState? = null

    /** The login finished (LoginSuccessCallback). */
    fun onLoginFinished() = onLoginResult(true)
}
