/*
 * Immutable state for a deposit screen: cards, currency, entered amount, limits and quick options,
 * plus keypad and click callbacks that default to no-ops. The three flags are computed once at
 * construction, so a new amount needs a new copy.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.Currency

data class StoredValueOnlineState(
    val cards: List<CreditCardItemData>? = null,
    val currentCardIndex: Int? = null,
    val currency: Currency? = null,
    val depositAmount: Int? = null,
    val upperLimit: StoredValueDisplay? = null,
    val lowerLimit: StoredValueDisplay? = null,
    val totalLimit: StoredValueDisplay? = null,
    val isOverTotalLimit: Boolean = false,
    val options: List<StoredValueDisplay> = emptyList(),
    val appendDigit: (Int) -> Unit = {},
    val backDigit: () -> Unit = {},
    val onOptionClick: (Int) -> Unit = {},
    val onAddCardClick: () -> Unit = {},
    val onStoredCardSwitchClick: () -> Unit = {},
    val onCreditCardSwitchClick: () -> Unit = {},
    val onConfirmClick: () -> Unit = {},
) {
    // Outside the lower/upper limits, or over the total limit.
    val isAmountInvalid: Boolean = depositAmount?.let {
        // Range checks apply only when both limits are set. With lower 100 and upper 5000, an
        // amount of 50 is invalid. A null amount gives false.
        if (lowerLimit != null && upperLimit != null) {
            (it > upperLimit.amount || lowerLimit.amount > it || isOverTotalLimit)
        } else {
            isOverTotalLimit
        }
    } ?: false

    // Stricter than the inverse of isAmountInvalid. A null amount, or a null or empty card list,
    // also blocks submission. For example, 200 within 100..5000 with no cards is not submittable.
    val isSubmittable = depositAmount != null && (if (lowerLimit != null && upperLimit != null) {
        depositAmount <= upperLimit.amount && lowerLimit.amount <= depositAmount && !isOverTotalLimit
    } else {
        !isOverTotalLimit
    }) && (cards?.isNotEmpty() == true)

    // False whenever either limit is missing.
    val isUpperLimitBelowTotal =
        upperLimit != null && totalLimit != null && upperLimit.amount < totalLimit.amount
}
