/*
 * Opens the stored-value wallet page for a membership card using the StoredValueWallet's card
 * code, registering a ProgressVisibilityHandler for the activity as loading listener before
 * navigating so it is in place for that navigation.
 */
package app.brivanor.cardmanager

import app.wallet.WalletPage
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity
import com.garravio.sdk.wallet.WalletExtras

internal class MembershipCardBindLambda(
    private val activity: MemberCardManagerActivity
) : Function1<StoredValueWallet, Unit> {

    override operator fun invoke(stored: StoredValueWallet) {
        val cardCode = stored.cardCode
        activity.walletNavigator.value.setLoadingListener(ProgressVisibilityHandler(activity))
        activity.walletNavigator.value.navigate(WalletPage.StoredValue(WalletExtras.MembershipCard, cardCode))
    }
}
