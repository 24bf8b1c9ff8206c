package com.garravio.sdk.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wallet.ui.CreditCardManageViewModel
import app.wallet.ui.TransactionIdType
import com.garravio.sdk.wallet.data.paytype.PayType
import kotlinx.coroutines.launch

/**
 * The wallet's Home under the name the handlers take it by: the page
 * the wallet opens, [ManageFragment], which holds the stored-value model and the page model they read.
 */
typealias WalletFragment = ManageFragment

/**
 * The wallet page's own state: the spinner (1 shown, -1 hidden), the wallet
 * transaction held while a pay page asks for the passcode, and what reading it gave. The Home's
 * card list is on it too: it is the card list's model ([CreditCardManageViewModel]) of the same page.
 */
class WalletPageViewModel internal constructor(private val activityState: EnterUiState, private val reload: () -> Unit) :
    CreditCardManageViewModel(activityState.repo, activityState.accessToken(), UserInfo(activityState.currentUser().userId)) {
    val progressValue = MutableLiveData(-1f)
    var transactionId: String? = null
    val transaction = MutableLiveData<TransactionResponse?>()
    val errorState = MutableLiveData<PaymentErrorType?>()
    val passcodeFailed = MutableLiveData<Boolean?>()
    /** The wallet's colours (WalletThemeApplier). */
    val color = MutableLiveData<WalletColor>()
    /** The wallet activity's view model, as WalletThemeApplier reads it. */
    internal val value: EnterUiState get() = activityState

    fun setColor(walletColor: WalletColor) {
        color.value = walletColor
    }

    /** Reads the user's payment methods again (the stored-value model reads both kinds). */
    fun loadPaymentMethods(type: PayType) = reload()

    fun onStoredValueRefresh() = reload()

    /** Reads the transaction [id] (of [type]); an unread one is a verify error. */
    fun startTransaction(id: String, type: TransactionIdType) {
        viewModelScope.launch {
            val response = runCatching {
                activityState.repo.client.api().listTransactions(activityState.accessToken(), activityState.currentUser().userId, type.name, id)
            }.onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }.getOrNull()
            if (response?.isSuccessful == true && response.body() != null) transaction.value = response.body()
            else errorState.value = PaymentErrorType.TransactionVerifyError
        }
    }
}
