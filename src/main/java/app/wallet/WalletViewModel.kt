package app.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.wallet.ui.StoredValueWalletInfo
import app.wallet.ui.WalletAccountState
import app.wallet.ui.WalletUrlInfo
import com.garravio.sdk.wallet.ResultStatus

/**
 * The shop side of opening the wallet: the user check (a member must be logged in;
 * the member id is the multipass token the wallet logs in with), then the page to open as the
 * wallet activity's launch input in [result].
 */
class WalletViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val result = MutableLiveData<WalletAccountState>()
    var isBusy = false

    fun openPage(page: WalletPage, verify: Boolean, welcome: Boolean) {
        isBusy = true
        loading.value = true
        val token = if (config.AppConfig.isLoggedIn()) {
            app.callbacks.AppContextHolder.context.getSharedPreferences(settings.AppSettings.PREFS, android.content.Context.MODE_PRIVATE)
                .getLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 0L).toString()
        } else ""
        val state: WalletAccountState? = when (page) {
            WalletPage.Home -> WalletUrlInfo(token, ResultStatus.Manage, !verify, !welcome, "")
            WalletPage.Settings2 -> WalletUrlInfo(token, ResultStatus.Settings, !verify, !welcome, "")
            is WalletPage.PayWithUrl -> WalletUrlInfo(token, ResultStatus.ConfirmToPay, !verify, !welcome, page.url ?: "")
            is WalletPage.StoredValue -> StoredValueWalletInfo(token, ResultStatus.StoredValue, !verify, !welcome, page.id, page.idType)
            else -> null
        }
        loading.value = false
        isBusy = false
        if (state != null) result.value = state
    }
}
