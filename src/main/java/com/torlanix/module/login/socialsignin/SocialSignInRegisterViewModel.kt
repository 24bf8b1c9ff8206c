/*
 * Holds the LiveData channels that the registration fragment observes and maps a LoginReturnCode
 * onto them. Each recognized ReturnCode writes exactly one channel, so one response causes at most
 * one UI reaction. The SignInRequest built by the fragment arrives through the constructor as
 * repo.
 */
package com.torlanix.module.login.socialsignin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import login.dialog.RegisterResult
import login.dialog.SignInRequest
import com.torlanix.data.model.login.LoginReturnCode
import app.rx.CompositeDisposableHelper

class SocialSignInRegisterViewModel(
        val repo: SignInRequest
) : ViewModel() {

    /**
     * Idle and Fail are the only states, and the fragment's when handles both.
     */
    sealed class RegisterState {
        object Idle : RegisterState()
        data class Fail(val message: String) : RegisterState()
    }

    /**
     * Handed to the fragment's phone presenter and cleared from the fragment's onPause.
     */
    val busyTracker = CompositeDisposableHelper()

    internal val showLoading = MutableLiveData<Boolean>()
    internal val errorMessage = MutableLiveData<String>()
    internal val noticeMessage = MutableLiveData<String>()
    internal val alreadyLinkedEvent = MutableLiveData<Boolean>()
    internal val uiState = MutableLiveData<RegisterState>()

    internal val registerResult = MutableLiveData<RegisterResult>()
    internal val navigateToLoginMain = MutableLiveData<Boolean>()

    companion object {
        // Writes through .value, so it must be called on the main thread. A null ReturnCode or an
        // unlisted code leaves every channel untouched. For example, "API3114" posts a
        // RegisterResult with needVerifyOOTP true, which the fragment passes into the sign-up
        // route. "API3119" and "API3112" both forward result.Message, but to different channels: a
        // notice dialog versus the presenter's error dialog.
        fun handleReturnCode(vm: SocialSignInRegisterViewModel, result: LoginReturnCode) {

            result.ReturnCode?.let {
                when (it) {
                    "API3001" -> {
                        vm.registerResult.value = RegisterResult(needVerifyOOTP = false, accessToken = true)
                    }
                    "API3114" -> {
                        vm.registerResult.value = RegisterResult(needVerifyOOTP = true)
                    }
                    "API3111" -> {
                        vm.registerResult.value = RegisterResult()
                    }
                    "API3119" -> {
                        vm.noticeMessage.value = result.Message
                    }
                    "API3112" -> {
                        vm.errorMessage.value = result.Message
                    }
                    "API3113" -> {
                        vm.navigateToLoginMain.value = true
                    }
                }
            }
        }
    }
}
