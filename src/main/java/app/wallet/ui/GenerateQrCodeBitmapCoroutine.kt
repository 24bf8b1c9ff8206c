/*
 * Encodes content as a QR bitmap off the main thread and stores the bitmap and name in the current
 * QR data. It then flags a QR error if encoding failed and ends loading.
 */
package app.wallet.ui

import androidx.compose.ui.graphics.asImageBitmap
import com.garravio.sdk.wallet.PaymentErrorType
import com.garravio.sdk.wallet.StoredValueViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StoredValueViewModel.generateQrCodeBitmap(content: String) {
    val state = uiState.value ?: initialState
    var content = content
    // An encoding error blanks content, which later sets QRCodeError.
    val imageBitmap = withContext(Dispatchers.Default) {
        BarcodeWriter
            .encode(content = content, format = BarcodeFormat.QR_CODE, errorCallback = {
                content = ""
            })
            ?.asImageBitmap()
    }
    // With no qrCodeData, the state is written back unchanged.
    uiState.value = when (val qrCodeData = state.qrCodeData) {
        null -> state
        else -> state.copy(qrCodeData = qrCodeData.copy(name = content, image = imageBitmap))
    }
    if (content.isEmpty()) errorState.value = PaymentErrorType.QRCodeError
    isLoading.value = false
}
