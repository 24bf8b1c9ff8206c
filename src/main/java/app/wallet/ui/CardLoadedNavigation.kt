package app.wallet.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.WalletCards
import com.garravio.sdk.wallet.WalletCardsState

/** Puts [fragment] on screen with [arguments] (OnCardLoadedLambda's form). */
internal fun navigateTo(activity: FragmentActivity, fragment: Fragment, arguments: Bundle?, mode: NavigationMode) =
    activity.openFragment(fragment, arguments ?: Bundle(), mode)

/** The user's cards as the pay page reads them: the wallet's last card list. */
internal val WalletCardsState.has_cc_token: WalletCards? get() = wallet
