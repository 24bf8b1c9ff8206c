/*
 * Drives the member card screens: card data and operation settings come from
 * MemberCardManagerRepo, API calls run in viewModelScope, and each outcome is reported through an
 * EventGate. Operation settings decide what the user may do: performOperation either hands a
 * matching setting to the caller or raises validationErrorEvent, and getOperationWrapper turns a
 * setting into a MemberCardOperationWrapper. cardListLiveData holds the current rows, and its
 * readers treat a missing list as no cards. Exceptions from the API calls are caught and posted to
 * refreshEvent.
 */
package com.torlanix.brivanor.v3.cardmanager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.data.model.brivanor.MembershipCardOperationValidateRule
import events.notifyEvent
import kotlinx.coroutines.launch
import app.livedata.EventGate
import membercard.CardEvent
import membercard.LoadCardsCoroutine
import app.brivanor.cardmanager.MemberCardManagerRepo
import membercard.NavigateToInputSuffixEvent
import membercard.VerificationFragmentAlt

class MemberCardViewModel(val repo: MemberCardManagerRepo) : ViewModel() {
    companion object {
        /**
         * Handles a card code left in repo.privacyPolicyText. This only happens when the Binding
         * setting has isPointsTransfer set: a matching card with needsSuffix opens the suffix
         * input, while any other card, or no matching card, gets a toast. The stored code is
         * cleared even when the setting is missing or isPointsTransfer is false, so each pending
         * code is handled at most once.
         */
        @JvmStatic
        fun handlePendingBinding(vm: MemberCardViewModel) {
            vm.repo.privacyPolicyText.let { cardCode ->
                if (cardCode == null) return@let
                vm.getOperationWrapper(MembershipCardOperationType.Binding)
                    ?.let {
                        // This return leaves only the inner let, so the clearing below still runs.
                        if (!it.isPointsTransfer) return@let
                        vm.cardListLiveData.value.value?.firstOrNull { it.cardCode == cardCode }
                            ?.let {
                                if (it.needsSuffix) {
                                    vm.navigateEvent.value.postValue(NavigateToInputSuffixEvent(it))
                                } else {
                                    vm.toastEvent.value.notifyEvent()
                                }
                            } ?: run {
                                vm.toastEvent.value.notifyEvent()
                            }
                    }
                vm.repo.privacyPolicyText = null
            }
        }

        /**
         * The load runs in viewModelScope, so it is cancelled together with the view model.
         */
        @JvmStatic
        fun loadCards(vm: MemberCardViewModel) {
            vm.repo.isMemberInfoLoaded = vm.repo.isMemberInfoLoaded
            vm.viewModelScope.launch(block = LoadCardsCoroutine(false, null, vm))
        }

        /**
         * Finds the setting whose operationType equals actionType. Remove, SetDefaultCard,
         * QuaneLorCode and TransferPoint pass it to validListener, while Binding passes it only
         * under the SuffixMembershipCardCode rule. Unknown, a rejected Binding or a missing
         * setting raises validationErrorEvent, and types that reach the else branch get neither
         * outcome.
         */
        @JvmStatic
        fun performOperation(
            vm: MemberCardViewModel,
            actionType: MembershipCardOperationType,
            validListener: (MembershipCardOperationSettings.OperationSetting) -> Unit
        ) {
            vm.repo.membershipCardOperationSettings
                ?.data
                ?.firstOrNull { it.operationType == actionType }
                ?.let { setting ->
                    when (actionType) {
                        MembershipCardOperationType.Unknown -> {
                            vm.validationErrorEvent.value.notifyEvent()
                        }
                        MembershipCardOperationType.Remove,
                        MembershipCardOperationType.SetDefaultCard,
                        MembershipCardOperationType.QuaneLorCode,
                        MembershipCardOperationType.TransferPoint -> {
                            validListener(setting)
                        }
                        MembershipCardOperationType.Binding -> {
                            if (setting.ruleType == MembershipCardOperationValidateRule.SuffixMembershipCardCode) {
                                validListener(setting)
                            } else {
                                vm.validationErrorEvent.value.notifyEvent()
                            }
                        }
                        else -> {}
                    }
                } ?: vm.validationErrorEvent.value.notifyEvent()
        }
    }


    val cardEvent by lazy { EventGate<CardEvent>() }
    val refreshEvent by lazy { EventGate<VerificationFragmentAlt>() }

    /**
     * Unlike cardEvent and refreshEvent, these are Lazy holders rather than delegates, so callers
     * reach each gate through .value, which creates it on first use.
     */
    val messageEvent = lazy { EventGate<Unit>() }
    val validationErrorEvent = lazy { EventGate<Unit>() }
    val loadingEvent = lazy { EventGate<Unit>() }
    val forgetEvent = lazy { EventGate<Unit>() }
    val cardDeleteEvent = lazy { EventGate<app.brivanor.cardmanager.ShowTransferPointSuccessState>() }
    val unbindEvent = lazy { EventGate<Unit>() }
    val transferEvent = lazy { EventGate<app.brivanor.cardmanager.ShowTransferPointSuccessState>() }
    val navigateEvent = lazy { EventGate<NavigateToInputSuffixEvent>() }
    val toastEvent = lazy { EventGate<Unit>() }
    val setDefaultEvent = lazy { EventGate<Unit>() }
    val bindingEvent = lazy { EventGate<Unit>() }
    val defaultCardEvent = lazy { EventGate<Unit>() }
    val suffixEvent = lazy { EventGate<Unit>() }

    val cardListLiveData = lazy { EventGate<List<CardManagerItem>>() }

    /**
     * Returns the first row marked isSelected, or null when no row is selected or no list is
     * present.
     */
    fun getSelectedCard() = cardListLiveData.value.value?.firstOrNull { it.isSelected }

    /**
     * Returns null when the settings, their data or a setting of this type is missing.
     */
    fun getOperationWrapper(type: MembershipCardOperationType): MemberCardOperationWrapper? {
        return repo.membershipCardOperationSettings?.data?.firstOrNull { it.operationType == type }
            ?.let {
                // Missing values become Unknown, empty strings or false; e.g. a setting without
                // enablePointsTransferPopup gives isPointsTransfer = false, which makes
                // handlePendingBinding show nothing.
                val ruleType = it.ruleType ?: MembershipCardOperationValidateRule.Unknown
                val ruleTypeValue = it.ruleTypeValue.orEmpty()
                val operationHint = it.operationHint.orEmpty()
                val isPointsTransfer = it.enablePointsTransferPopup ?: false
                // Columns are sorted by ascending priority, e.g. priorities 3, 1, 2 become 1, 2,
                // 3. Equal priorities keep their order because sortedBy is stable, and a null list
                // becomes empty.
                val customColumns = it.customColumns
                    ?.sortedBy { customColumn -> customColumn.priority }
                    ?.map { customColumn ->
                        MemberCardOperationWrapper.CustomColumn(
                            columnName = customColumn.columnName,
                            value = customColumn.value
                        )
                    }.orEmpty()
                MemberCardOperationWrapper(
                    operationType = type,
                    ruleType = ruleType,
                    ruleTypeValue = ruleTypeValue,
                    operationHint = operationHint,
                    isPointsTransfer = isPointsTransfer,
                    customColumns = customColumns
                )
            }
    }
    /** Reloads the cards. */
    fun loadCards() = loadCards(this)

    /** Makes [membershipCardCode] the member's default card, then reloads the cards. */
    fun setDefaultMemberCard(membershipCardCode: String) {
        viewModelScope.launch {
            try {
                // No return code is checked here, so any call that returns counts as success. A
                // thrown exception instead posts a refreshEvent without a message.
                api.coroutines.setDefaultMemberCardContinuation(
                    com.torlanix.data.model.brivanor.MemberDefaultCardSettingRequestBody(app.config.AppConfig.getShopId(), membershipCardCode)
                )
                // SetDefaultCardSuccessHandler reloads the cards.
                defaultCardEvent.value.notifyEvent()
            } catch (e: Throwable) {
                refreshEvent.postValue(VerificationFragmentAlt())
            }
        }
    }

    /** Unbinds [card], then reloads the cards. */
    fun unbindMemberCard(card: CardManagerItem) {
        viewModelScope.launch {
            try {
                val result = api.coroutines.unbindMemberCardContinuation(
                    com.torlanix.data.model.brivanor.MemberCardUnbindRequestBody(app.config.AppConfig.getShopId(), card.cardCode)
                )
                // Only API0001 counts as success, and the success events fire before loadCards
                // starts the reload. Any other code posts refreshEvent with the server's message.
                if (result.returnCode == com.torlanix.data.model.brivanor.MemberCardUnbindData.ReturnCode.API0001) {
                    unbindEvent.value.notifyEvent()
                    unbindSuccessEvent.value.postValue(app.brivanor.cardmanager.UnbindMemberCardSuccessEvent(card))
                    loadCards()
                } else {
                    refreshEvent.postValue(VerificationFragmentAlt(result.message))
                }
            } catch (e: Throwable) {
                refreshEvent.postValue(VerificationFragmentAlt())
            }
        }
    }

    /** Binds the card that [cardCode] names (app.brivanor.cardmanager.BindMemberCardCoroutine): a bound card
     *  re-emits [loadingEvent] (the screens reload and close the bind page), a refusal the error popup. */
    fun bindMemberCard(cardCode: String) {
        viewModelScope.launch {
            app.brivanor.cardmanager.BindMemberCardCoroutine(true, this@MemberCardViewModel, cardCode)
        }
    }

    /** The repository under the name the loaders use. */
    val repository: MemberCardManagerRepo get() = repo

    /** Moves all points of [cardCodeTransferFrom] to [cardCodeTransferTo]; the success popup follows. */
    fun transferPoint(cardCodeTransferFrom: String, cardCodeTransferTo: String) {
        viewModelScope.launch {
            // The list is read before the request, so the popup shows the source card's balance
            // from before the transfer, e.g. 150 for a card holding 150 points. A source card
            // missing from the list shows zero.
            val cards = cardListLiveData.value.value.orEmpty()
            val from = cards.firstOrNull { it.cardCode == cardCodeTransferFrom }
            val to = cards.firstOrNull { it.cardCode == cardCodeTransferTo }
            try {
                val result = api.coroutines.transferPointContinuation(
                    com.torlanix.data.model.brivanor.TransferPointRequestBody(app.config.AppConfig.getShopId(), cardCodeTransferFrom, cardCodeTransferTo)
                )
                // Success also needs the target card in the current list. API0001 without that
                // card goes to the failure branch and posts the server message to
                // transferFailEvent.
                if (result.returnCode == com.torlanix.data.model.brivanor.TransferPointData.ReturnCode.API0001 && to != null) {
                    transferEvent.value.postValue(app.brivanor.cardmanager.ShowTransferPointSuccessPopup(from?.point ?: java.math.BigDecimal.ZERO, to))
                } else {
                    transferFailEvent.value.postValue(app.brivanor.cardmanager.ErrorBody(result.message))
                }
            } catch (e: Throwable) {
                refreshEvent.postValue(VerificationFragmentAlt())
            }
        }
    }

    /** Moves [card]'s points to the default card, then unbinds it (UnbindCardTransferSuspend). */
    fun unbindAndTransferPoint(card: CardManagerItem) {
        viewModelScope.launch {
            with(app.brivanor.cardmanager.UnbindCardTransferSuspend(true, this@MemberCardViewModel, card)) { this@launch.invoke() }
        }
    }

    /**
     * unbindSuccessEvent carries the unbound card, and transferFailEvent carries the server's
     * message for a refused transfer.
     */
    val unbindSuccessEvent = lazy { EventGate<app.brivanor.cardmanager.UnbindMemberCardSuccessEvent>() }
    val transferFailEvent = lazy { EventGate<app.brivanor.cardmanager.ErrorBody>() }
}
