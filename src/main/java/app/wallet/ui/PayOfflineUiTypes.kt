package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garravio.sdk.wallet.ApiRetrofitProvider
import com.garravio.sdk.wallet.Currency
import com.garravio.sdk.wallet.data.paytype.PayType
import image.CardImage

// Pay in store (written from PayOfflineViewModel, PayOfflineComponents and the
// pay-code coroutines).

/** The pay page's state: the pay type, its code and picture, the countdown and both card lists. */
data class PayCodeData(
    val payType: PayType = PayType.StoredValue,
    val payCode: String? = null,
    val qrCode: ImageBitmap? = null,
    val qrCodeData: ImageBitmap? = null,
    val barcode: ImageBitmap? = null,
    val isLoading: Boolean = false,
    val instalmentId: String? = null,
    val transactionId: String? = null,
    val expiresCountdownText: String? = null,
    val resendCountdownText: String? = null,
    val showResendText: Boolean = false,
    val storedValue: StoredValuePayCodeState? = null,
    val creditCard: CreditCardPayCodeState? = null,
) {
    val type: PayType get() = payType
    val code: String? get() = payCode
    val bitmap: ImageBitmap? get() = qrCode
    val refreshCode: String? get() = resendCountdownText
    val clickable: Boolean get() = showResendText
}

data class StoredValuePayCodeState(
    val cards: List<StoredValueCardData>? = null,
    val selectedIndex: Int? = null,
    val onSelect: (Int) -> Unit = {},
    val onCardClick: (StoredValueCardData) -> Unit = {},
)
typealias StoredValuePayCodeData = StoredValuePayCodeState
typealias CreditCardPayCodeData = CreditCardPayCodeState

internal val StoredValuePayCodeState.selectIndex: Int? get() = selectedIndex
internal val StoredValuePayCodeState.scrollable: Boolean get() = (cards?.size ?: 0) > 1
internal val CreditCardPayCodeState.selectIndex: Int? get() = selectedIndex
internal val CreditCardPayCodeState.scrollable: Boolean get() = (cards?.size ?: 0) > 1
internal val CreditCardPayCodeState.onAddCard: () -> Unit get() = onAddCreditCard
internal val CreditCardPayCodeState.onCardClick: (String) -> Unit get() = onInstalmentClick

class StoredValueCardData(
    val id: String,
    val name: String,
    val brand: String,
    val isDefault: Boolean,
    val balance: Int,
    val currency: Currency,
) : ReadyCheck<String> {
    /** Any stored-value card can be picked in the card switch sheet. */
    override fun isReady(): Boolean = true
    val code: String get() = id
    val amount: Int get() = balance
    val imageUrl: String get() = ""
}

class CreditCardItemData(
    val id: String,
    val network: ApiRetrofitProvider,
    val expDays: Int?,
    val isDefault: Boolean,
    val maskedNumber: String,
    val brand: String?,
    val isExpired: Boolean,
    val installment: Boolean = false,
) {
    val title: String get() = brand ?: network.name
    val code: String get() = id
    val expired: Boolean get() = isExpired
    val subtitle: String get() = maskedNumber
    val iconRes: Int get() = when (network) {
        ApiRetrofitProvider.Visa -> DrawableIds.icon_visa
        else -> DrawableIds.icon_credit_card
    }
}

/** The pay page's theme colours (ARGB). */
data class WalletThemeColors(val primary: Int, val secondary: Int, val surface: Int) {
    /** The card list's names of the colours. */
    val primaryColor: Int get() = primary
    val onPrimaryColor: Int get() = secondary
}

/** What the carrier row or the coupon entry asks for. */
enum class CarrierCodeOption {
    CarrierCode, Coupon, ECarrier, TradesHistory, MemberCards;

    /** The result link that opens this page of the shop, back to [status] (RedirectLambda, WalletSdkHandler.handleRedirect). */
    fun codeFor(status: com.garravio.sdk.wallet.ResultStatus): String = "wallet-sdk-result://$name?exitPage=${status.page}"

    fun toKey(status: com.garravio.sdk.wallet.ResultStatus): String = codeFor(status)
}

/** A pay page's link back to the shop (WalletRedirectHandler's name for [CarrierCodeOption]). */
typealias WalletRedirect = CarrierCodeOption

class CarrierCodeClickAction(private val onSelected: (CarrierCodeOption) -> Unit) : () -> Unit {
    override fun invoke() = onSelected(CarrierCodeOption.CarrierCode)
}

class CouponEntryClickAction(private val onSelected: (CarrierCodeOption) -> Unit) : () -> Unit {
    override fun invoke() = onSelected(CarrierCodeOption.Coupon)
}

internal fun Modifier.filletBackground(radius: Dp, fillColor: Color): Modifier =
    background(fillColor, RoundedCornerShape(radius))

internal val Dp.textUnit: TextUnit get() = value.sp

internal fun Modifier.clickable(onClick: () -> Unit, enabled: Boolean): Modifier =
    foundationClickable(enabled = enabled, onClick = onClick)

@Composable
internal fun <T> cardSelector(
    cards: List<T>,
    scrollable: Boolean,
    selectIndex: Int,
    onSelect: (Int) -> Unit,
    item: @Composable (Int, T) -> Unit,
) {
    val modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
    Row(
        modifier = if (scrollable) modifier.horizontalScroll(rememberScrollState()) else modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        cards.forEachIndexed { index, card -> item(index, card) }
    }
}

@Composable
internal fun cardIconPainter(iconRes: Int): Painter = painterResource(iconRes)

@Composable
internal fun CardImage.show(
    imageUrl: String,
    contentDescription: String,
    modifier: Modifier,
    placeHolder: Painter,
    error: Painter,
    contentScale: ContentScale,
) = RemoteImage(imageUrl, contentDescription, modifier, contentScale)

/** Reads a payment's status by its pay code. */
class QrCodeRequest(
    val repository: WalletServiceGateway,
    val accessToken: String,
    val userId: String,
    val referralCode: String,
    val transactionID: String,
) {
    suspend fun requestWithAccessTokenBody() = com.garravio.sdk.wallet.requestWithAccessTokenBody {
        repository.client.api().listTransactions(accessToken, userId, referralCode, transactionID)
    }
}

/** The code kinds `BarcodeWriter` draws: zxing's format and its hints (no quiet zone for the QR code). */
enum class BarcodeType(val format: com.google.zxing.BarcodeFormat, val hints: Map<com.google.zxing.EncodeHintType, Any>) {
    QR_CODE(com.google.zxing.BarcodeFormat.QR_CODE, mapOf(com.google.zxing.EncodeHintType.MARGIN to 0)),
    CODE_39(com.google.zxing.BarcodeFormat.CODE_39, emptyMap()),
}

/** Reads a payment method's pay data by its fields: a card number is a credit card's, a balance a stored-value card's. */
internal object PayTypeDataDeserializer : com.google.gson.JsonDeserializer<PayTypeData> {
    override fun deserialize(json: com.google.gson.JsonElement, typeOfT: java.lang.reflect.Type, context: com.google.gson.JsonDeserializationContext): PayTypeData {
        val fields = json.asJsonObject
        return when {
            fields.has("cardNumber") -> context.deserialize(json, com.garravio.sdk.wallet.CreditCardPayTypeData::class.java)
            fields.has("balance") -> context.deserialize(json, com.garravio.sdk.wallet.ErrorInfo::class.java)
            else -> NoPayTypeData.instance
        }
    }
}

/** A wallet message dialog: [title] (none if null), [message], and OK running [right] (from `PayOfflineErrorHandler`). */
internal fun androidx.fragment.app.FragmentActivity.show(
    title: String? = null,
    message: String,
    right: ((androidx.fragment.app.FragmentActivity) -> Unit)? = null,
) {
    androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> right?.invoke(this) }
        .show()
}

/** The QR code error's OK: the dialog closes and the page stays. */
class QrCodeErrorAction : (androidx.fragment.app.FragmentActivity) -> Unit {
    override fun invoke(activity: androidx.fragment.app.FragmentActivity) = Unit

    companion object {
        val instance = QrCodeErrorAction()
    }
}

/** The expired code's OK: [OpenPayOfflineRefreshAction], the passcode again before a new pay code. */
internal typealias VerificationStatus = OpenPayOfflineRefreshAction

/** Ends the wallet with [type] (from `SystemErrorAction`). */
internal fun androidx.fragment.app.FragmentActivity.finishWithResult(type: com.garravio.sdk.wallet.ErrorType) {
    setResult(android.app.Activity.RESULT_OK, android.content.Intent().putExtra("walletResultCode", type.name))
    finish()
}
