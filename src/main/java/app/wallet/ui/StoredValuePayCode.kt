package app.wallet.ui

import android.graphics.Bitmap
import android.os.CountDownTimer
import androidx.compose.ui.graphics.ImageBitmap
import com.garravio.sdk.wallet.PaymentErrorType
import com.garravio.sdk.wallet.StoredValueViewModel
import com.garravio.sdk.wallet.TransactionData
import com.garravio.sdk.wallet.requestWithAccessTokenBody

// Pay in store with a stored-value card (written from StoredValuePayCodeCoroutine,
// GenerateQrCodeBitmapCoroutine and StoredValuePollingCoroutine).

/** The pay code's kinds as GenerateQrCodeBitmapCoroutine names them. */
typealias BarcodeFormat = BarcodeType

/** A stored-value card's pay code: its text and the QR image drawn from it. */
data class QrCodeData(val name: String, val image: ImageBitmap?) {
    /** The code the status check reads the transaction by. */
    val code: String get() = name
}

/** The chosen card's codes as StoredValuePayCodeCoroutine clears them. */
data class StoredValuePayCard(val qrCode: String, val qrCodeBitmap: ImageBitmap?, val barCodeBitmap: ImageBitmap?)

/** A pay code's server error codes (`POST payment-codes`). */
enum class PayCodeError { GrantIncorrect, AccountWrong }

/** Creates a pay code for the stored-value card [methodId] (`POST users/{uuid}/payment-codes`). */
class PayCodeRequest(
    val gateway: WalletServiceGateway,
    val accessToken: String,
    val requestId: String,
    val userId: String,
    val methodId: String,
    val accountId: String,
) {
    suspend fun requestWithAccessTokenBody() =
        gateway.requestWithAccessTokenBody(accessToken, requestId, userId, methodId, null)
}

/** The pay code's lifetime: the seconds left tick into [viewModel]'s countdown; at zero the code has expired. */
internal class ExpiryCountDownTimer(millis: Long, private val viewModel: StoredValueViewModel) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.countdown.value = millisUntilFinished / 1000L
    }

    override fun onFinish() {
        viewModel.countdown.value = 0L
        viewModel.errorState.value = PaymentErrorType.CodeExpired
    }
}
