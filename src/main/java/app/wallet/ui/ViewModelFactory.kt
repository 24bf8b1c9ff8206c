/*
 * Builds the wallet view models a ViewModelProvider asks for, giving each one the same gateway,
 * access token and user passed in at construction.
 */
package app.wallet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.internal.StabilityInferred
import com.garravio.sdk.wallet.ManageViewModel
import com.garravio.sdk.wallet.PayOfflineViewModel
import com.garravio.sdk.wallet.ConfirmToPayViewModel
import com.garravio.sdk.wallet.StoredValueViewModel
import com.garravio.sdk.wallet.UserInfo

@StabilityInferred(parameters = 0)
class ViewModelFactory(
    private val repo: WalletServiceGateway,
    private val accessToken: String,
    private val user: UserInfo
) : ViewModelProvider.Factory {
    /**
     * A class that matches no branch throws IllegalArgumentException naming it, and the result is
     * cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried from top to bottom, and isAssignableFrom is true when the listed
        // class is the requested class or a subtype of it, so a request for a supertype shared by
        // several listed classes gets whichever comes first.
        return when {
            modelClass.isAssignableFrom(PasscodeEnterViewModel::class.java) -> PasscodeEnterViewModel(repo, accessToken, user)
            modelClass.isAssignableFrom(PayOfflineViewModel::class.java) -> PayOfflineViewModel(repo, accessToken, user)
            modelClass.isAssignableFrom(ManageViewModel::class.java) -> ManageViewModel(repo, accessToken, user)
            modelClass.isAssignableFrom(WalletViewModel2::class.java) -> WalletViewModel2(repo, accessToken, user)
            modelClass.isAssignableFrom(WalletViewModel::class.java) -> WalletViewModel(repo, accessToken, user)
            modelClass.isAssignableFrom(ConfirmToPayViewModel::class.java) -> ConfirmToPayViewModel(repo, accessToken, user)
            modelClass.isAssignableFrom(StoredValueViewModel::class.java) -> StoredValueViewModel(repo, accessToken, user)
            else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        } as T
    }
}
