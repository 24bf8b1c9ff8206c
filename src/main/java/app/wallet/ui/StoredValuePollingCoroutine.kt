package app.wallet.ui

import com.garravio.sdk.wallet.StoredValueViewModel
import kotlinx.coroutines.delay

// Refreshes the QR-code transaction every five seconds until cancelled.
internal suspend fun StoredValueViewModel.pollStoredValue() {
  // The first fetch waits five seconds too, so polling never fires immediately.
  delay(5000)
  while (true) {
    // Skips this round when there is no QR code yet, but keeps looping.
    uiState.value?.qrCode?.code?.let {
      fetchTransaction(it, TransactionIdType.QRCode)
    }
    delay(5000)
  }
}
