/*
 * Drives a two-stage third-party login inside viewModelScope: the auth token is first traded for a
 * return code, and only on "API3241" is the token from that response used for the actual login.
 * Results leave through the EventGate fields rather than return values: registration flags, a
 * final loginResult on "API3251", or errorMessage for other codes. Thrown failures from either
 * stage, after one retry each, end in systemErrorCallback instead. onCleared clears the injected
 * disposable helper.
 */
package login.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.request.AuthRequestBuilder
import app.livedata.EventGate
import app.rx.CompositeDisposableHelper
import app.rx.ErrorHandler
import com.torlanix.data.model.login.LoginReturnCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import login.auth.AuthTokenHolder
import login.model.LoginType
import login.thirdparty.ThirdPartyLoginRepository
import login.thirdparty.ThirdPartyLoginResult

class ThirdPartyLoginFlowViewModel constructor(
    private val repo: ThirdPartyLoginRepository,
    private val compositeDisposableHelper: CompositeDisposableHelper
) : ViewModel() {

    /**
     * Observers read outcomes from these gates; loginResult fires only when both stages succeed.
     */
    val loginResult = EventGate<ThirdPartyLoginResult>()
    val errorMessage = EventGate<String>()
    val isNewRegistered = EventGate<Boolean>()
    val newRegisterEvent = EventGate<Boolean>()

    fun doThirdPartyLogin(
        authToken: String,
        authRequestBuilder: AuthRequestBuilder,
        systemErrorCallback: () -> Unit
    ) {
        // store the auth token before the login flow starts
        AuthTokenHolder.get().token = authToken
        viewModelScope.launch {
            // errors are not reported, only the callback is invoked
            val logError = false
            try {
                // Written inside flatMapConcat before the second stage runs, so collect sees the
                // flag for this response when choosing the login type.
                var newRegistered = false
                flow {
                    emit(repo.fetchReturnCode(authToken))
                }.retry(1).flatMapConcat {
                    when (it?.returnCode) {
                        "API3241" -> {
                            newRegistered = it?.data?.isThirdPartyNewRegistered() ?: false
                            isNewRegistered.setValue(newRegistered)

                            // new reg event first.
                            if (newRegistered) {
                                newRegisterEvent.setValue(true)
                            }

                            flow {
                                val token = it?.data?.token ?: ""
                                val returnCode = repo.loginWithToken(token, authRequestBuilder)
                                emit(returnCode)
                            }.retry(1)
                        }
                        else -> {
                            // Covers every other code and a null response; with emptyFlow below,
                            // collect receives nothing, so only errorMessage fires.
                            errorMessage.setValue(it?.message ?: "")
                            emptyFlow<LoginReturnCode>()
                        }
                    }
                }.collect {
                    when (it.ReturnCode) {
                        "API3251" -> {
                            // For example, a new registration followed by "API3251" yields
                            // ThirdPartyRegister.
                            val type = if (newRegistered) LoginType.ThirdPartyRegister else LoginType.ThirdPartyLogin
                            loginResult.setValue(
                                ThirdPartyLoginResult(
                                    type,
                                    authRequestBuilder
                                )
                            )
                        }
                        else -> {
                            errorMessage.setValue(it.Message ?: "")
                        }
                    }
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so that clearing the ViewModel does not trigger
                // systemErrorCallback.
                if (e is CancellationException) throw e
                if (logError) {
                    ErrorHandler.handleError(e)
                }
                systemErrorCallback()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposableHelper.clear()
    }
}
