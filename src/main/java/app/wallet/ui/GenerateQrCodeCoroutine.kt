/*
 * Encodes a code into a QR bitmap on Dispatchers.Default, then writes the code, bitmap and
 * transaction id into the view model's state, raises QRCodeError when encoding failed, and clears
 * the loading flag.
 */
package app.wallet.ui

import androidx.compose.ui.graphics.asImageBitmap
import com.garravio.sdk.wallet.PayOfflineError
import com.garravio.sdk.wallet.PayOfflineViewModel
import com.google.zxing.BarcodeFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateQrCodeCoroutine(private val viewModel: PayOfflineViewModel, private val code: String) {
    suspend operator fun invoke() {
        // Falls back to initialState when no state was posted; the !! throws if both are null.
        val state = (viewModel.stateData.value ?: viewModel.initialState)!!
        var content = code

        // a failed encoding clears the content
        val bitmap = withContext(Dispatchers.Default){
            BarcodeWriter
                .generateQrBitmap(code, BarcodeType.QR_CODE) {
                    content = ""
                }
                ?.asImageBitmap()
        }
        // The input code always becomes transactionId, even when payCode was cleared.
        viewModel.stateLiveData.value = state.copy(
            payCode = content, qrCode = bitmap, transactionId = code
        )
        // An empty input code also triggers this error.
        if (content.isEmpty()) viewModel.errorState.value = PayOfflineError.QRCodeError
        viewModel.isLoading.value = false
    }
}
