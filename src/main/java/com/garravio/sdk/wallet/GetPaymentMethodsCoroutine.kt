/*
 * Fetches the account's payment methods for one pay type through the view model's repository and
 * turns them into card rows for that type's section of the pay offline state. HTTP and network
 * failures set a fatal error state. On success the card list and selected index are written to the
 * view model's state LiveData, and then processSelection is called.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.CreditCardItemData
import app.wallet.ui.StoredValueCardData
import com.garravio.sdk.wallet.data.paytype.PayType

// Loads the payment methods of one pay type and updates the pay offline state
class GetPaymentMethodsCoroutine(
    private val viewModel: PayOfflineViewModel,
    private val type: PayType,
    private val preferredMethodId: Int?
) {
    suspend operator fun invoke() {
        // The success branch starts from stateData, or from initialState when stateData is null,
        // and writes the new state to stateLiveData. isLoading is cleared in both onSuccess and
        // onFinally.
        viewModel.handleResult(
            result = viewModel.repository.submitVerification(
                accessToken = viewModel.accessToken,
                accountId = viewModel.user.accountId,
                paymentType = type.name,
                operation = "transaction"
            ),
            onHttpFailure = { err ->
                viewModel.errorState.value = ProductDetailFragment.SystemFatalError
            },
            onNetworkFailure = {
                viewModel.errorState.value = ProductDetailFragment.SystemFatalError
            },
            onFinally = {
                viewModel.isLoading.value = false
            },
            onSuccess = { data ->
                viewModel.isLoading.value = false
                val currentState = (viewModel.stateData.value ?: viewModel.initialState)!!
                val liveData = viewModel.stateLiveData

                when (type) {
                    PayType.CreditCard -> {
                        // mapNotNull drops any credit-card method whose payTypeData is not
                        // CreditCardPayTypeData, so the list can be shorter than the filtered
                        // methods.
                        val cards = data.paymentMethods.filter { PayType.fromValue(it.payType) == PayType.CreditCard }.mapNotNull { method ->
                            val payData = method.payTypeData as? CreditCardPayTypeData ?: return@mapNotNull null
                            // Pads the card number to 8 characters with '*' and groups it by 4
                            val maskedNumber = payData.cardNumber.padStart(8, '*').chunked(4).joinToString(" ")

                            // Example: a card number "1234" becomes "**** 1234". A 12-character
                            // number is not padded and shows as three groups of four.
                            CreditCardItemData(
                                id = method.uuid,
                                network = ApiRetrofitProvider.fromValue(payData.network),
                                expDays = payData.expDays,
                                isDefault = method.isDefault,
                                maskedNumber = maskedNumber,
                                brand = payData.brand,
                                isExpired = method.isExpired,
                                installment = payData.installment
                            )
                        }
                        // The selected index comes from findDefaultIndex over isDefault. Any
                        // preferredMethodId is ignored for credit cards.
                        val defaultId = findDefaultIndex(cards) { it.isDefault }
                        // copy on a null creditCard section gives null, so the cards are stored
                        // only when that section already exists.
                        liveData.value = currentState.copy(
                            payType = type,
                            creditCard = currentState.creditCard?.copy(cards = cards, selectedIndex = defaultId)
                        )
                    }

                    PayType.StoredValue -> {
                        // map keeps every stored-value method. When payTypeData is not the cast
                        // type, name and brand become "", balance becomes 0 and the currency is
                        // looked up from null.
                        val cards = data.paymentMethods.filter { PayType.fromValue(it.payType) == PayType.StoredValue }.map { method ->
                            val payData = method.payTypeData as? ErrorInfo
                            StoredValueCardData(
                                id = method.uuid,
                                name = payData?.name ?: "",
                                brand = payData?.brand ?: "",
                                isDefault = method.isDefault,
                                balance = payData?.balance ?: 0,
                                currency = Currency.fromValue(payData?.currency)
                            )
                        }
                        val selectedId = when {
                            // preferredMethodId is used as a list index. For example, 2 with three
                            // cards selects the third card, while 2 with two cards falls back to
                            // the default lookup.
                            preferredMethodId != null && preferredMethodId in cards.indices -> preferredMethodId
                            else -> findDefaultIndex(cards) { it.isDefault }
                        }
                        // As with credit cards, a null storedValue section stays null.
                        liveData.value = currentState.copy(
                            payType = type,
                            storedValue = currentState.storedValue?.copy(cards = cards, selectedIndex = selectedId)
                        )
                    }
                    else -> {}
                }
                viewModel.processSelection()
            }
        )
    }
}
