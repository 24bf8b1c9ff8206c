package app.wallet.ui

import com.garravio.sdk.wallet.StoredValueType

data class StoredValueUiState(
    val type: StoredValueType?,
    val cards: List<StoredValueCard>?,
    val currentCardIndex: Int?,
    val offlineState: StoredValueOfflineState?,
    val onlineState: StoredValueOnlineState?,
    val onTypeSwitch: (StoredValueType) -> Unit,
    // The in-store pay code (from StoredValuePayCodeCoroutine and GenerateQrCodeBitmapCoroutine).
    val card: StoredValuePayCard? = null,
    val qrCodeData: QrCodeData? = null,
) {
    /** The pay code the status check reads (StoredValuePollingCoroutine). */
    val qrCode: QrCodeData? get() = qrCodeData

    /**
     * Null when either field is null or the index is out of range; never throws.
     */
    val currentCard = if (currentCardIndex == null || cards == null) null else cards.getOrNull(currentCardIndex)

    /** The online part, whose cards are the user's credit cards (CreditCardDialogAction's name). */
    val repo: StoredValueOnlineState? get() = onlineState
}
