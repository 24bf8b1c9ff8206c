package loginchecksum

import android.util.Log
import core.LoginType as AccountType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import login.afterlogin.AfterLoginHelper
import login.model.LoginType
import loginrecord.LoginStatsRecorder

/**
 * The SMS-code screen's presenter: sends the code when the screen opens, resends it by SMS or a
 * voice call, and checks the typed code. A new number goes on to registration; a member's number
 * is logged in through [afterLoginHelper].
 */
class LoginChecksumPresenter(
    val view: LoginChecksumView,
    val repository: LoginChecksumRepository,
    val afterLoginHelper: AfterLoginHelper,
    val statsRecorder: LoginStatsRecorder,
    val accountType: AccountType,
    val traceId: String,
) {
    /** Every call of this presenter runs under this job; the screen cancels it when destroyed. */
    val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    val countryCode: String get() = repository.countryCode
    val countryProfileId: Int get() = repository.countryProfileId
    val phoneNumber: String get() = repository.phoneNumber

    init {
        send(voice = false, resend = false)
    }

    fun onBtnResendChecksumClicked() = send(voice = false, resend = true)

    fun onBtnDialChecksumClicked() = send(voice = true, resend = true)

    private fun send(voice: Boolean, resend: Boolean) {
        statsRecorder.smsRequests++
        scope.launch {
            try {
                val result = repository.sendVerifyCode(voice)
                when (result.ReturnCode) {
                    API_SENT -> if (resend) view.startDialCountdown()
                    API_SMS_OVER_LIMIT -> view.showSmsOvertimeDialog()
                    API_DIAL_OVER_LIMIT -> view.showDialOvertimeDialog()
                    else -> view.showAlertMessage(result.Message)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                Log.w(TAG, "send verify code", t)
                view.showErrorDialog(t.message ?: "")
            }
        }
    }

    /** Checks the typed [code]: a wrong one is refused with the server's message. */
    fun onClickNext(code: String) {
        scope.launch {
            try {
                val result = repository.checkVerifyCode(code)
                when (result.ReturnCode) {
                    API_VERIFIED_NEW -> view.navigateToRegister()
                    API_VERIFIED_MEMBER -> afterLoginHelper.onLoginSuccess(null, LoginType.TorlaNixLogin, traceId)
                    API_WRONG_CODE -> view.showChecksumError(result.Message)
                    else -> view.showErrorDialog(result.Message)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                Log.w(TAG, "check verify code", t)
                view.showErrorDialog(t.message ?: "")
            }
        }
    }

    private companion object {
        const val TAG = "LoginChecksumPresenter"
        const val API_SENT = "API3101"
        const val API_SMS_OVER_LIMIT = "API3102"
        const val API_DIAL_OVER_LIMIT = "API3103"
        const val API_VERIFIED_NEW = "API3111"
        const val API_VERIFIED_MEMBER = "API3112"
        const val API_WRONG_CODE = "API3119"
    }
}
