package app.wallet.ui

import androidx.compose.ui.graphics.asImageBitmap
import com.garravio.sdk.wallet.PayOfflineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GenerateBarcodeBitmap(val viewModel: PayOfflineViewModel, val text: String) {
    suspend fun run() {
        // Encoding runs off the main thread; the result is posted back to the view model.
        viewModel.qrCode.value = withContext(Dispatchers.Default) {
            BarcodeBitmapEncoder(text).encode()
        }
    }

    private class BarcodeBitmapEncoder(val text: String) {
        /**
         * Always encodes as CODE_39, despite the qrCode target; text must fit that symbology or
         * encode may return null.
         */
        fun encode() = BarcodeWriter
            .generateQrBitmap(text, BarcodeType.CODE_39)
            ?.asImageBitmap()
    }
}
