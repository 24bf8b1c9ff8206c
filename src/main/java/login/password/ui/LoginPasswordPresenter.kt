/*
 * Drives the password login page: it sends the password check, runs the reset-password
 * multi-factor checks and routes their results to the view. Coroutine work runs in scope, built
 * from the injected dispatcher and job, so cancelling job stops all of it. The Rx subscription for
 * the verify status is held in the disposable helper instead. Each presenter creates one random
 * sessionId and sends it with every password check.
 */
package login.password.ui

import androidx.annotation.VisibleForTesting
import java.util.UUID
import loginevents.AuthTokenHolder
import app.auth.request.AuthRequestBuilder
import login.afterlogin.AfterLoginHelper
import app.rx.CompositeDisposableHelper
import app.rx.newSubscriber
import com.torlanix.data.model.login.CheckResetPasswordMultiFactorAuthReturnCode
import com.torlanix.data.model.login.ConfirmResetPasswordMultiFactorAuthReturnCode
import com.torlanix.data.model.login.LoginByPwdReturnCode
import com.torlanix.data.model.login.LoginReturnCode
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginPasswordPresenter(
    val mAfterLoginHelper: AfterLoginHelper,
    val mLoginPasswordDelegate: LoginPasswordView,
    val repo: DetailViewModel,
    val mCompositeDisposableHelper: CompositeDisposableHelper,
    val loginManager: AuthTokenHolder,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    var isPasswordInvalid: Boolean = false
    var isResetFlagSet: Boolean = false

    /** The members app.brivanor.DialogClickListener's login retry reads: the page, a login in flight, who hears a login start, the page's subscriptions. */
    val view: LoginPasswordView get() = mLoginPasswordDelegate
    var isLoading: Boolean = false
    val loginHandler = LoginHandler()
    val disposables: CompositeDisposableHelper get() = mCompositeDisposableHelper

    /**
     * This is a plain Job rather than a SupervisorJob, so an uncaught failure in one launched
     * block cancels the whole scope, and later launches then do nothing.
     */
    val job: CompletableJob = Job()
    val scope = CoroutineScope(dispatcher + job)

    /**
     * Fixed for the presenter's lifetime, so repeated password attempts on one page share the same
     * id.
     */
    val sessionId: String = UUID.randomUUID().toString()

    suspend fun checkPassword(password: String, transactionInfo: AuthRequestBuilder) {
        repo.loginByPassword(sessionId, password, transactionInfo)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun checkResetPasswordVerifyStatus() {
        val disposable = repo.getPhoneDialVerifyStatus("ResetPassword")
            .subscribeWith(newSubscriber { returnCode: LoginReturnCode ->
                mLoginPasswordDelegate.hideLoading()

                // Loading is hidden on every reply. API3041 and API3042 both navigate to reset
                // password with the current flags, API3049 shows the server message, and any other
                // code does nothing further.
                when (returnCode.ReturnCode) {
                    "API3041" -> {
                        mLoginPasswordDelegate.navigateToResetPassword(
                            returnCode.Data,
                            isPasswordInvalid,
                            isResetFlagSet
                        )
                    }
                    "API3042" -> {
                        mLoginPasswordDelegate.navigateToResetPassword(
                            returnCode.Data,
                            isPasswordInvalid,
                            isResetFlagSet
                        )
                    }
                    "API3049" -> {
                        mLoginPasswordDelegate.showErrorDialog(returnCode.Message)
                    }
                }
            })
        // The subscription is added to the helper so it is disposed along with the page's other
        // subscriptions.
        mCompositeDisposableHelper.add(disposable)
    }

    fun submitLoginPassword() {
        scope.launch {
            // API3182 moves on to the verify-status check, API3181 only stops the loading
            // indicator, and any other result leaves the view unchanged.
            when (repo.checkResetPasswordMultiFactorAuth()) {
                CheckResetPasswordMultiFactorAuthReturnCode.API3182 -> checkResetPasswordVerifyStatus()
                CheckResetPasswordMultiFactorAuthReturnCode.API3181 -> mLoginPasswordDelegate.hideLoading()
                else -> Unit
            }
        }
    }

    fun onAuthFieldDataFetched(authFieldData: List<LoginByPwdReturnCode.Data.AccountField>) {
        scope.launch {
            // Follows the same pattern as submitLoginPassword: API3191 continues to the
            // verify-status check, API3192 stops the loading indicator, and other results are
            // ignored.
            when (repo.confirmResetPasswordMultiFactorAuth(authFieldData)) {
                ConfirmResetPasswordMultiFactorAuthReturnCode.API3191 -> checkResetPasswordVerifyStatus()
                ConfirmResetPasswordMultiFactorAuthReturnCode.API3192 -> mLoginPasswordDelegate.hideLoading()
                else -> Unit
            }
        }
    }
}
