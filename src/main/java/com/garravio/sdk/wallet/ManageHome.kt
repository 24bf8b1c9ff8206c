package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.wallet.ui.AddCardEntry
import app.wallet.ui.AddCreditCardBottomSheetScreen
import app.wallet.ui.ApiError
import app.wallet.ui.CarrierCodeOption
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.StoredValueCardsData
import app.wallet.ui.WalletServiceGateway
import app.wallet.ui.WalletThemeColors
import com.garravio.sdk.wallet.data.paytype.PayType
import kotlinx.coroutines.launch

// The wallet home's (ManageFragment's) helpers as ManageViewModel, ManageInfoLoader,
// StoredValueCardSelector and ManageNavigationHandler call them.

/** The home's load state: any failed load is fatal. */
enum class ManageStatus { SystemFatalError }

/** The home's info: all the user's payment methods, credit cards and stored-value cards (GET payment-methods, scope Manage). */
internal suspend fun WalletServiceGateway.getInfo(accessToken: String, userId: String): ApiResult<PaymentMethodData> =
    requestWithAccessTokenBody { client.api().listPaymentMethods(accessToken, userId, "All", "Manage", "") }

internal val PaymentMethodData.items: List<PaymentMethod> get() = data

fun PayType.Companion.fromString(value: String?): PayType? = fromValue(value)

/** A credit card's details as the home reads them: the built credit card pay data. */
typealias CreditCardDetails = CreditCardPayTypeData

internal val CreditCardPayTypeData.holderName: String? get() = null
internal val CreditCardPayTypeData.coBranded: CardBrand? get() = CardBrand.parse(network)
internal val CreditCardPayTypeData.maskedNumber: String get() = cardNumber
internal val CreditCardPayTypeData.id: String? get() = null

/** A stored-value card's details as the home reads them: the built stored-value pay data. */
typealias StoredValueDetails = ErrorInfo

internal val ErrorInfo.number: String? get() = null
internal val ErrorInfo.amount: Int? get() = balance
internal val ErrorInfo.currencyCode: String? get() = currency

internal val StoredValueCardsData.cards get() = list

/** The home's result form of [WalletViewModel.handleResult]. */
internal suspend fun <T : app.wallet.ui.ApiResponse> WalletViewModel.handleResult(
    result: ApiResult<out T>,
    onError: (ApiError) -> Unit,
    onFailure: (Exception) -> Unit,
    onFinished: () -> Unit,
    onSuccess: suspend (T) -> Unit,
) = handleResult(result, onHttpFailure = onError, onNetworkFailure = onFailure, onFinally = onFinished, onSuccess = onSuccess)

/** The link that leads the shop to [this] page, back to [screen] after. */
internal fun CarrierCodeOption.forScreen(screen: ResultStatus): String =
    "wallet-sdk-result://$name?exitPage=${screen.page}"

/** The credit-card management page the home's "Credit card" entry opens: the home itself, which lists the cards. */
typealias WelcomeViewModelFactory = ManageFragment

/** The add-card page: the built card web page. */
internal typealias AddCardFragment = AddCreditCardFragment

/** The card web page's link, once the server gave it. */
internal fun app.wallet.ui.CreditCardManageViewModel.currentCardParam(): String? = redirectUrl.value

/**
 * The add-card sheet the home opens when the user has cards: AddCreditCardBottomSheetScreen
 * with the card types one can add; a type asks the server for its card web page (the home's add-card path).
 */
class BrandTelreMexActivityConfig : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val theme = PayOfflineTheme()
                AddCreditCardBottomSheetScreen(
                    colors = WalletThemeColors(theme.primary, theme.minor, theme.highlight),
                    list = listOf(AddCardEntry(getString(com.torlanix.R.string.wallet_add_credit_card), PayType.CreditCard.name)),
                    addCard = { entry ->
                        val home = parentFragmentManager.findFragmentById(app.wallet.ui.ViewIds.content_fragment) as? ManageFragment
                        dismiss()
                        home?.viewLifecycleOwner?.lifecycleScope?.launch { getCardEntry(home.viewModel, null) }
                        // From confirm to pay (AddCardFunction): the card web page.
                        val pay = parentFragmentManager.findFragmentById(app.wallet.ui.ViewIds.content_fragment) as? ConfirmToPayFragment
                        if (pay != null) app.wallet.ui.DialogHelper.show(pay.requireActivity(), AddCardFragment(),
                            android.os.Bundle().apply { putString("param3", pay.viewModel.addCardParam()) }, app.wallet.ui.NavigationMode.AddStack)
                    },
                    cancel = DismissReference(this@BrandTelreMexActivityConfig),
                )
            }
        }
}
