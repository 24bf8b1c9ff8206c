package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import com.garravio.sdk.wallet.ApiResult
import com.garravio.sdk.wallet.CardErrorType
import com.garravio.sdk.wallet.CreditCardPayTypeData
import com.garravio.sdk.wallet.GrantCode
import com.garravio.sdk.wallet.PaymentMethod
import com.garravio.sdk.wallet.UserInfo
import com.garravio.sdk.wallet.WalletViewModel
import com.garravio.sdk.wallet.requestWithAccessTokenBody
import retrofit2.Response
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.deleteCardCoroutine

/**
 * The card management page's view model: the user's credit cards as manage
 * rows, the last action (delete, set default), the last error and the card web page's link.
 */
open class CreditCardManageViewModel(
    val gateway: WalletServiceGateway,
    val accessToken: String,
    val user: UserInfo,
) : WalletViewModel() {
    val client: WalletServiceGateway get() = gateway
    val userId: String get() = user.userId
    /** The session's code, sent as the access token of a card call. */
    val card: GrantCode get() = GrantCode(accessToken)
    val cards = MutableLiveData<List<CreditCardManageItemData>>()
    val action = MutableLiveData<CardAction?>()
    val error = MutableLiveData<CardErrorType?>()
    val redirectUrl = MutableLiveData<String?>()
    /** True while a set-default call runs. */
    var started = false

    /** Reads the user's cards again; only credit cards become rows (not suspending, as PaymentItem calls it). */
    fun refresh() = viewModelScope.launch {
        val result = requestWithAccessTokenBody {
            getPaymentMethods(gateway, accessToken, userId, null, "CreditCard", "Manage")
        }
        map(result, { CardErrorType.SystemFatalError }, DeleteCardDefaults.Default) { data ->
            cards.value = data.data.filter { it.payType == "CreditCard" }.map { it.toManageItem() }
        }
    }

    suspend fun <T> requestWithAccessToken(block: suspend () -> Response<T>): ApiResult<T> =
        requestWithAccessTokenBody(block)

    /** Success runs [onSuccess]; a server error is mapped by its code, any other failure takes [defaults]. */
    suspend fun <T> map(result: ApiResult<T>, errorMapper: (String) -> CardErrorType, defaults: CardErrorDefaults, onSuccess: suspend (T) -> Unit) {
        when (result) {
            is ApiResult.Success -> onSuccess(result.data)
            is ApiResult.Fail -> error.value = errorMapper(result.errorData.body.errorCode)
            else -> error.value = defaults.error
        }
    }

    suspend fun <T> handleResult(result: ApiResult<T>, errorMapper: (String) -> CardErrorType, defaults: CardErrorDefaults, onSuccess: suspend (T) -> Unit) =
        map(result, errorMapper, defaults, onSuccess)

    /** Whether a card request runs (ResetLoadingAction's form). */
    val loadingState = MutableLiveData<Boolean>()

    /** A card request's outcome (FatalErrorHandler's form). */
    val _paymentResult = MutableLiveData<com.garravio.sdk.wallet.PaymentResult>()

    /** The last error under the name PaymentItem clears. */
    val status: MutableLiveData<CardErrorType?> get() = error
}

private fun PaymentMethod.toManageItem(): CreditCardManageItemData {
    val data = payTypeData as? CreditCardPayTypeData
    return CreditCardManageItemData(uuid, data?.brand.orEmpty(), null, isDefault, isExpired,
        listOf("****", data?.cardNumber.orEmpty()), data?.network.orEmpty(), false)
}

/** What the manage page last did. */
enum class CardAction { Delete, SetDefault }

/** The error a card call takes when it gets no server answer. */
interface CardErrorDefaults {
    val error: CardErrorType
}

enum class DeleteCardDefaults(override val error: CardErrorType) : CardErrorDefaults { Default(CardErrorType.SystemTempError) }

object CardEntryDefaults : CardErrorDefaults {
    override val error: CardErrorType get() = CardErrorType.SystemTempError
}

/** Asks the server for the card web page of a new card: POST payment-methods. */
class AddCardRequest(
    private val gateway: WalletServiceGateway,
    private val accessToken: String,
    private val userId: String,
    private val payType: String,
    private val cardId: String?,
) : suspend () -> Response<com.garravio.sdk.wallet.PaymentResponse> {
    override suspend fun invoke() = gateway.client.api().addPaymentMethod(accessToken, userId,
        com.garravio.sdk.wallet.PaymentData(payType, com.garravio.sdk.wallet.CreditCardPaymentData(cardId.orEmpty())))
}

/** The delete confirmation's OK: deletes the card with the session's grant. */
class DeleteCardConfirmListener(
    private val fragment: com.garravio.sdk.wallet.ManageFragment,
    private val item: CreditCardManageItemData,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        fragment.lifecycleScope.launch { viewModel.deleteCardCoroutine(item.uuid, viewModel.accessToken) }
    }
}
