package com.torlanix.brivanor.v3.cardmanager.quanelor

import quanelor.ForgottenCardItem

/** The cards a verify code found (or why none: an invalid or expired code). */
data class CardListResult(
    val state: ForgetMemberCardViewModel.CardListState,
    val items: List<ForgottenCardItem>?,
)

/** The cards left to bind on the bind page. */
data class ForgottenCardsState(
    val state: ForgetMemberCardViewModel.LoadState,
    val items: List<ForgottenCardItem>,
)

/** Whether the shop's forgotten-card lookup can be used now. */
data class EnableResult(val state: ForgetMemberCardViewModel.EnableState)

/** The answer to sending the code by a voice call. */
data class VoiceSendResult(val state: ForgetMemberCardViewModel.VoiceSendState)

/** The verify page's results, as its handlers read them. */
object VerifyCodeResult {
    enum class Limit { OverVerifyCodeLimit }
    enum class VoiceState { Success, OverVerifyCodeLimit }
    enum class State { Success, VerifyCodeExpired, VerifyCodeInvalid }
}

/** The answer to sending the code by SMS: null result when it was sent. */
data class VerificationListener(val result: VerifyCodeResult.Limit?)

data class VoiceResultHolder(val state: VerifyCodeResult.VoiceState)

data class VerifyStateHolder(val state: VerifyCodeResult.State)
