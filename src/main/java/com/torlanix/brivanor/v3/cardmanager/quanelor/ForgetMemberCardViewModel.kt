/*
 * Holds the forgotten-card flow's state and results for the three pages, which share this one
 * activity-scoped instance. Each request runs in viewModelScope and reports through observable
 * fields. Sends, errors, bind results and leaving use one-shot EventGate streams. The lookup
 * availability, progress, found cards and verify-code answer use MutableLiveData.
 * sendSmsVerifyCode is written out here; the other requests hand off to coroutines in the quanelor
 * package.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brivanor.cardmanager.MemberCardManagerRepo
import app.livedata.EventGate
import com.torlanix.data.model.brivanor.SendVerifyCodeByVoice
import kotlinx.coroutines.launch
import quanelor.BindForgottenMemberCardsResult
import quanelor.ShowErrorMessage
import quanelor.ShowProgressbar
import quanelor.bindForgottenMemberCardsCoroutine
import quanelor.getForgetMemberCardData
import quanelor.getForgottenMembershipCards
import quanelor.sendVerifyCodeByVoice

/**
 * The forgotten member card flow, shared by its three pages (ForgetMemberCardFragment,
 * VerifyCodeFragment, ForgottenMemberCardBindFragment) in one activity.
 */
class ForgetMemberCardViewModel(val repo: MemberCardManagerRepo) : ViewModel() {

    enum class LoadState { Success }
    enum class CardListState { Success, VerifyCodeInvalid, VerifyCodeExpired }
    enum class EnableState { Enable, OnlyOnlineCard, NoUnBindCard, OverVerifyCodeLimit, ApiError }
    enum class VoiceSendState { Success, OverVerifyCodeLimit }

    /** What the first page submits. */
    class InputState(var input: String = "")

    /**
     * One instance for the view model's life; the first page writes the input here before sending.
     */
    val state = InputState()

    val memberCardRepo: MemberCardManagerRepo get() = repo

    internal val progressState = MutableLiveData<ShowProgressbar>()
    /**
     * progressbar and errorMessage return the same objects as progressState and errorState, so
     * observers under either name see the same values.
     */
    internal val progressbar get() = progressState
    internal val errorState = EventGate<ShowErrorMessage>()
    internal val errorMessage get() = errorState
    val quaneLorResult = MutableLiveData<EnableResult>()
    val smsSendResult = EventGate<VerificationListener>()
    val voiceSendResult = EventGate<VoiceSendResult>()
    /** The verify code's answer; the verify page clears it once handled. */
    val cardListResult = MutableLiveData<CardListResult?>()
    /**
     * Written by the verify page when a code succeeds, and read by the bind page.
     */
    val cardsState = MutableLiveData<ForgottenCardsState>()
    internal val bindResultEvent = EventGate<BindForgottenMemberCardsResult>()
    /**
     * The verify page finishes the activity when this fires.
     */
    val dismissEvent = MutableLiveData<Unit>()
    val backEvent = EventGate<Unit>()

    /** Leaves the flow. */
    fun goBack() {
        // Each page observing backEvent finishes the activity.
        backEvent.setValue(Unit)
    }

    fun loadData() {
        viewModelScope.launch { getForgetMemberCardData(true) }
    }

    /** Sends the code by SMS. */
    fun sendSmsVerifyCode() {
        viewModelScope.launch {
            try {
                // Progress is turned on before the call and off in finally. It therefore hides on
                // success, on a mapped error and on an exception.
                progressState.value = ShowProgressbar(true)
                // Success gives a null result, and OverVerifyCodeLimit gives the limit. Any other
                // code becomes an error with shouldGoBack set.
                when (repo.sendSmsVerifyCode()) {
                    SendVerifyCodeByVoice.ReturnCode.Success -> smsSendResult.setValue(VerificationListener(null))
                    SendVerifyCodeByVoice.ReturnCode.OverVerifyCodeLimit ->
                        smsSendResult.setValue(VerificationListener(VerifyCodeResult.Limit.OverVerifyCodeLimit))
                    else -> errorState.setValue(ShowErrorMessage(shouldGoBack = true))
                }
            } catch (e: Throwable) {
                // Any exception becomes the same go-back error as an unknown return code.
                errorState.setValue(ShowErrorMessage(shouldGoBack = true))
            } finally {
                progressState.value = ShowProgressbar(false)
            }
        }
    }

    fun sendVoiceVerifyCode() {
        viewModelScope.launch { sendVerifyCodeByVoice(true) }
    }

    /** Looks up the member's cards with [code]; the verify page hands the found cards to the bind page. */
    fun submitVerifyCode(code: String) {
        viewModelScope.launch {
            getForgottenMembershipCards(code, true)
        }
    }

    /** Binds the chosen cards. */
    fun bindCards(cards: List<String>) {
        // Hands this view model and the chosen codes to the bind coroutine, which reports through
        // the fields above.
        viewModelScope.launch { bindForgottenMemberCardsCoroutine(true, this@ForgetMemberCardViewModel, cards, null) }
    }
}
