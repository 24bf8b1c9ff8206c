package walletui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode
import app.wallet.ui.StoredValueCardDataItem
import app.wallet.ui.StoredValueCardsData
import app.wallet.ui.WalletNavTarget
import com.garravio.sdk.wallet.ErrorType

// The wallet home's (ManageFragment's) pieces as ManageInfoLoader and ManageNavigationHandler name
// them.

/** A credit card row of the home's summary. */
data class CardItem(
    val cardHolderName: String,
    val brand: String?,
    val cardNumber: String,
    val cardId: String,
    val default: Boolean,
)

/** The home's stored-value cards and the selected one: the built stored-value cards' state. */
typealias ManageSummary = StoredValueCardsData

/** A stored-value row: the built stored-value card item. */
typealias StoredValueItem = StoredValueCardDataItem

fun StoredValueItem(uuid: String, name: String, number: String, formattedAmount: String, imageUrl: String = ""): StoredValueCardDataItem =
    StoredValueCardDataItem(uuid, if (number.isEmpty()) name else "$name $number", imageUrl, formattedAmount)

/** Where the home's entries lead: the built nav targets of `WalletItemRow`. */
typealias ManageNavigateType = WalletNavTarget

/** Puts [destination] on the wallet's screen. */
fun FragmentActivity.showFragment(destination: Fragment, arguments: Bundle = Bundle(), mode: NavigationMode) =
    DialogHelper.openFragment(this, destination, arguments, mode)

/** Ends the wallet with [errorType]; [errorMsg] is the result link the handler follows. */
fun FragmentActivity.finishWithResult(errorType: ErrorType, errorMsg: String) {
    setResult(android.app.Activity.RESULT_OK, Intent()
        .putExtra("walletResultCode", errorType.name)
        .putExtra("walletRedirectUrl", errorMsg)
        .putExtra("walletErrorMessage", ""))
    finish()
}
