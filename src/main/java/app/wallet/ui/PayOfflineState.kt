/*
 * Immutable offline pay state. By default it is stored-value, with no code, image, countdown or
 * per-type state, and regeneration is off.
 */
package app.wallet.ui

import androidx.compose.ui.graphics.ImageBitmap
import com.garravio.sdk.wallet.data.paytype.PayType

data class PayOfflineState(
    val type: PayType = PayType.StoredValue,
    val payCode: String? = null,
    val payImage: ImageBitmap? = null,
    val countdown: String? = null,
    val canRegeneratePayCode: Boolean = false,
    val storedValue: StoredValuePayCodeState? = null,
    val creditCard: CreditCardPayCodeState? = null,
)
