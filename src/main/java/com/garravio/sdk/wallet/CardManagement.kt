package com.garravio.sdk.wallet

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.wallet.ui.CardAction
import app.wallet.ui.CreditCardManageItemData
import app.wallet.ui.CreditCardManageViewModel
import app.wallet.ui.DeleteCardDefaults
import app.wallet.ui.WalletServiceGateway
import retrofit2.Response

/** Formats with the app's resources. */
typealias ResourceContext = android.content.Context

/** A card call's error as the manage page shows it. */
enum class CardErrorType { SystemTempError, SystemError, SystemFatalError }

/** The server's error codes of a card delete. */
enum class DeleteErrorCode { RevokeCoBrandCardBindFail, NotFound, GrantIncorrect, SystemError }

/** Any card web page error is fatal. */
object CardEntryErrorMapper : (String) -> CardErrorType {
    override fun invoke(code: String) = CardErrorType.SystemFatalError
}

/** Deletes (voids) a card with the grant [storeId]; [currency] is the session's access token. */
internal suspend fun WalletServiceGateway.deleteCardRequest(userId: String, currency: String, id: String, storeId: String): Response<Unit> =
    client.api().voidPaymentMethod(currency, userId, id, VoidPaymentData(PaymentGrant("Passcode", storeId)))

/** Makes [item] the default credit card, then marks it so in the rows. */
internal class CreditCardManageJob(private val viewModel: CreditCardManageViewModel, private val item: CreditCardManageItemData) {
    suspend fun run() {
        val result = requestWithAccessTokenBody {
            viewModel.gateway.client.api().setDefaultPaymentMethod(viewModel.accessToken, viewModel.userId, item.uuid, SetDefaultMethodCallback("CreditCard"))
        }
        viewModel.started = false
        viewModel.map(result, { CardErrorType.SystemFatalError }, DeleteCardDefaults.Default) {
            viewModel.cards.value = viewModel.cards.value?.map { it.copy(isDefault = it.uuid == item.uuid) }
            viewModel.action.value = CardAction.SetDefault
            viewModel.action.value = null
        }
    }
}

/** A confirmation with a message and two buttons. */
class ConfirmDialog {
    private var desc = ""
    private var negative: Pair<String, () -> Unit>? = null
    private var positive: Pair<String, () -> Unit>? = null

    fun setDesc(text: String) { desc = text }
    fun setNegativeButton(text: String, action: () -> Unit) { negative = text to action }
    fun setPositiveButton(text: String, action: () -> Unit) { positive = text to action }

    fun show(activity: FragmentActivity) {
        val builder = AlertDialog.Builder(activity).setMessage(desc)
        negative?.let { (text, action) -> builder.setNegativeButton(text) { _, _ -> action() } }
        positive?.let { (text, action) -> builder.setPositiveButton(text) { _, _ -> action() } }
        builder.show()
    }
}

/** Where the passcode step leads. */
enum class PasscodeDestination { PayOffline, ConfirmToPay, StoredValue, Settings }
