/*
 * Fetches the user's payment info through the view model's gateway and turns it into LiveData
 * state for the manage screen. Cards go to items and stored-value entries go to summary. Any error
 * or failure sets status to SystemFatalError, and onFinished clears loading. The response list is
 * walked twice, once per pay type, and entries of any other type are skipped.
 */
package com.garravio.sdk.wallet

import com.garravio.sdk.wallet.data.paytype.PayType
import walletui.CardItem
import walletui.ManageSummary
import walletui.StoredValueItem

class ManageInfoLoader(
    private val viewModel: ManageViewModel,
) {

    suspend fun load() {
        val model = viewModel
        val result = model.repo.getInfo(model.accessToken, model.user.userId)

        // Each callback writes straight into the view model's LiveData, so callers observe those
        // fields rather than a return value.
        model.handleResult(
            result = result,
            onError = { _ ->
                model.status.value = ManageStatus.SystemFatalError
            },
            onFailure = {
                model.status.value = ManageStatus.SystemFatalError
            },
            onFinished = {
                model.loading.value = false
            },
            onSuccess = { info ->
                val cards = mutableListOf<CardItem>()

                info.items.forEach { item ->
                    val payType = PayType.fromString(item.payType)

                    when (payType) {
                        PayType.CreditCard -> {
                            // If the payload is not CreditCardDetails the cast yields null, so
                            // holder name and id become empty strings and brand becomes null.
                            val card = item.payTypeData as? CreditCardDetails

                            // A missing masked number shows as "**** ****"; a masked number of
                            // "1234" shows as "**** 1234".
                            cards += CardItem(
                                cardHolderName = card?.holderName.orEmpty(),
                                brand = card?.coBranded?.name,
                                cardNumber = "**** ${card?.maskedNumber ?: "****"}",
                                cardId = card?.id.orEmpty(),
                                default = item.isDefault,
                            )
                        }

                        else -> Unit
                    }
                }

                model.items.value = cards

                val storedValueItems = mutableListOf<StoredValueItem>()

                info.items.forEach { item ->
                    val payType = PayType.fromString(item.payType)

                    when (payType) {
                        PayType.StoredValue -> {
                            val storedValue = item.payTypeData as? StoredValueDetails
                            val currency = Currency.fromCode(storedValue?.currencyCode)

                            // Without an amount, the text is the currency symbol followed by a
                            // dash.
                            storedValueItems += StoredValueItem(
                                uuid = item.uuid,
                                name = storedValue?.name.orEmpty(),
                                number = storedValue?.number.orEmpty(),
                                formattedAmount = storedValue?.amount?.let { amount ->
                                    formatCurrency(amount, currency)
                                } ?: "${currency.symbol} -",
                            )
                        }

                        else -> Unit
                    }
                }

                model.summary.value = ManageSummary(storedValueItems, 2)
            },
        )
    }
}
