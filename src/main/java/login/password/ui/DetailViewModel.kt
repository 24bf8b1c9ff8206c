package login.password.ui

import androidx.lifecycle.MutableLiveData
import app.auth.request.AuthRequestBuilder
import app.callbacks.composeWithScheduler
import com.torlanix.data.model.login.CheckResetPasswordMultiFactorAuthReturnCode
import com.torlanix.data.model.login.ConfirmResetPasswordMultiFactorAuthReturnCode
import com.torlanix.data.model.login.LoginByPwdReturnCode
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

/**
 * The password page's server calls for the member [cellPhone] of [countryCode] in shop [shopId].
 * Answers the page shows go to [loginResult] (the password login) and [authFields] (the account
 * fields the reset-password check asks for).
 */
class DetailViewModel(
    val shopId: Int,
    val countryCode: String,
    val countryProfileId: Int,
    val cellPhone: String,
) {
    val loginResult = MutableLiveData<LoginByPwdReturnCode>()
    val authFields = MutableLiveData<List<LoginByPwdReturnCode.Data.AccountField>>()
    /** A call that failed (no answer); its message. */
    val failure = MutableLiveData<String>()
    /** The password login got no answer; its message (the page offers to send it again). */
    val loginFailure = MutableLiveData<String>()
    /** The last password login, to be sent again (app.brivanor.DialogClickListener). */
    val service = LoginRequestService()

    private val api: PasswordLoginApi get() = TorlaNixApiClient.create(PasswordLoginApi::class.java)

    suspend fun loginByPassword(sessionId: String, password: String, transactionInfo: AuthRequestBuilder) {
        service.lastAttempt = LoginAttempt(sessionId, password, transactionInfo)
        try {
            loginResult.value = api.loginByPassword(
                shopId, countryCode, cellPhone, password, sessionId, "AndroidApp",
                transactionInfo.requestType(), transactionInfo.requestId(),
            )
        } catch (t: Throwable) {
            loginFailure.value = t.message ?: ""
        }
    }

    /** [attempt] sent again (the Rx form of [loginByPassword]). */
    fun loginByPasswordRx(attempt: LoginAttempt): Flowable<LoginByPwdReturnCode> =
        api.loginByPasswordRx(
            shopId, countryCode, cellPhone, attempt.password, attempt.sessionId, "AndroidApp",
            attempt.transactionInfo.requestType(), attempt.transactionInfo.requestId(),
        ).compose(composeWithScheduler())

    /** API3181 (fields to ask for, posted to [authFields]) or API3182 (no check needed). */
    suspend fun checkResetPasswordMultiFactorAuth(): CheckResetPasswordMultiFactorAuthReturnCode = try {
        val answer = api.checkResetPasswordMultiFactorAuth(shopId, countryCode, cellPhone)
        val code = CheckResetPasswordMultiFactorAuthReturnCode.values().firstOrNull { it.name == answer.ReturnCode }
            ?: CheckResetPasswordMultiFactorAuthReturnCode.Unknown
        if (code == CheckResetPasswordMultiFactorAuthReturnCode.API3181) {
            authFields.value = answer.data?.AccountFields ?: emptyList()
        } else if (code == CheckResetPasswordMultiFactorAuthReturnCode.Unknown) {
            failure.value = answer.Message
        }
        code
    } catch (t: Throwable) {
        failure.value = t.message ?: ""
        CheckResetPasswordMultiFactorAuthReturnCode.Unknown
    }

    /** API3191 confirmed; API3192 refused (its message goes to [failure]). */
    suspend fun confirmResetPasswordMultiFactorAuth(
        fields: List<LoginByPwdReturnCode.Data.AccountField>,
    ): ConfirmResetPasswordMultiFactorAuthReturnCode = try {
        val answer = api.confirmResetPasswordMultiFactorAuth(shopId, countryCode, cellPhone, TorlaNixApiClient.gson.toJson(fields))
        val code = ConfirmResetPasswordMultiFactorAuthReturnCode.values().firstOrNull { it.name == answer.ReturnCode }
            ?: ConfirmResetPasswordMultiFactorAuthReturnCode.Unknown
        if (code != ConfirmResetPasswordMultiFactorAuthReturnCode.API3191) failure.value = answer.Message
        code
    } catch (t: Throwable) {
        failure.value = t.message ?: ""
        ConfirmResetPasswordMultiFactorAuthReturnCode.Unknown
    }

    fun getPhoneDialVerifyStatus(verifyType: String): Flowable<LoginReturnCode> =
        api.getPhoneDialVerifyStatus(shopId, countryCode, cellPhone, verifyType)
            .compose(composeWithScheduler())
}
