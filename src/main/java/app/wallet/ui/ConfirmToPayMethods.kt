package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.garravio.sdk.wallet.AllowInstalmentInfo
import com.garravio.sdk.wallet.Currency
import com.garravio.sdk.wallet.data.paytype.PayType

// Confirm to pay (written from ConfirmToPayScreen, ConfirmToPayViewModel,
// SelectMethodReference, InstalmentsFetchCoroutine and TransactionMethodsLoader).

/** A credit card the order can be paid with; a selected card lists its instalment options. */
data class CreditCardTransaction(
    val id: String,
    val isDefault: Boolean,
    val type: PayType,
    val isExpired: Boolean,
    val cardBrand: String?,
    val cardHolder: String,
    val cardNumber: String,
    val errorMessage: String?,
    val bankCode: String?,
    val instalments: List<AllowInstalmentInfo>?,
    val selectedInstalment: AllowInstalmentInfo? = null,
    val selected: Boolean = false,
    val disabled: Boolean = false,
    val expanded: Boolean = false,
) : PaymentMethod {
    val expired: Boolean get() = isExpired
    val domain: String get() = id
    override fun getPayType(): PayType = type
    override fun getTitle(): String = cardNumber
    override fun isSelected(): Boolean = selected
    override fun isEnabled(): Boolean = !disabled && !isExpired
    override fun withSelected(selected: Boolean): PaymentMethod = copy(selected = selected)
}

/** A stored-value card the order can be paid with when its balance covers the amount. */
data class StoredValueTransaction(
    val id: String,
    val isDefault: Boolean,
    val type: PayType,
    val amount: Int,
    val currency: Currency,
    val label: String,
    val imageUrl: String?,
    val selected: Boolean = false,
    val disabled: Boolean = false,
) : PaymentMethod {
    override fun getPayType(): PayType = type
    override fun getTitle(): String = label
    override fun isSelected(): Boolean = selected
    override fun isEnabled(): Boolean = !disabled
    override fun withSelected(selected: Boolean): PaymentMethod = copy(selected = selected)
}

/** The pay link's pending payment as the confirm page shows it (the same fields as `PendingPaymentData`). */
typealias CardExpiryInfo = PendingPaymentData


