/*
 * Connects a wallet SDK handler to its view model's output and to activity results.
 * LoadingCallback and ResultCallback take the view model's loading flag and account state: the
 * flag goes to the handler's loadingListener, and the state becomes a launch action for its page,
 * handed to the handler's helper together with its resultListener. GarviNorViewModel sends a
 * result's redirect link to the handler's handleRedirect. The three contracts wrap a permission
 * request, a content pick and a plain start-for-result, and the permission answer is dropped.
 */
package app.wallet

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.content.Context
import app.wallet.ui.WalletAccountState
import app.wallet.ui.WalletResult
import com.garravio.sdk.wallet.ResultStatus

/** Forwards the view model's loading flag to the host's listener. */
class LoadingCallback(private val handler: WalletSdkHandler) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        // A null flag counts as not loading, so the listener always gets a plain Boolean; with no
        // listener set, nothing is called.
        handler.loadingListener?.invoke(loading == true)
    }
}

/** Launches the wallet activity for the page the view model chose. */
class ResultCallback(private val handler: WalletSdkHandler) : (WalletAccountState?) -> Unit {
    override fun invoke(state: WalletAccountState?) {
        // A null state is dropped; otherwise the page's action goes to saveLocale with the
        // handler's current result listener.
        if (state != null) handler.helper.saveLocale(launchAction(handler.helper, state), handler.resultListener)
    }

    /** The launch action for the page: each launches its page's input. */
    private fun launchAction(host: app.wallet.ui.LocalePreferenceStore, state: WalletAccountState): () -> Unit =
        when (state.account) {
            ResultStatus.Manage -> app.wallet.ui.LaunchManageAccountAction(host, state.token, state.isEnabled, state.isLocked)
            ResultStatus.Settings -> app.wallet.ui.WalletLaunchAction(host, state.token, state.isEnabled, state.isLocked)
            ResultStatus.Check -> app.wallet.ui.TryClickHandler(host, state.token, state.isEnabled, state.isLocked)
            ResultStatus.PayOffline -> app.wallet.ui.PayOfflineLauncherAction(host, state.token, state.isEnabled, state.isLocked)
            // Only a WalletUrlInfo state carries a pay URL; any other state passes "".
            ResultStatus.ConfirmToPay -> app.wallet.ui.ConfirmToPayLauncherAction(host, state.token,
                (state as? app.wallet.ui.WalletUrlInfo)?.payUrl ?: "", state.isEnabled, state.isLocked)
            // The id and id type come from a StoredValueWalletInfo state; any other state gives ""
            // and WalletExtras.MembershipCard.
            ResultStatus.StoredValue -> app.wallet.ui.StoredValueLaunchAction(host, state.token, state.isEnabled, state.isLocked,
                (state as? app.wallet.ui.StoredValueWalletInfo)?.id ?: "",
                (state as? app.wallet.ui.StoredValueWalletInfo)?.idType ?: com.garravio.sdk.wallet.WalletExtras.MembershipCard)
        }
}

/** The handler's first result listener: a redirect link goes to handleRedirect. */
class GarviNorViewModel(private val handler: WalletSdkHandler, private val activity: Activity) : (WalletResult) -> Unit {
    override fun invoke(result: WalletResult) {
        // An empty redirect URL means there is no redirect, and the result is ignored.
        if (result.redirectUrl.isNotEmpty()) handler.handleRedirect(activity, result.redirectUrl)
    }
}

/** Asks for one permission. */
class VerifyCodeFragmentConfig : ActivityResultContract<String, Boolean>() {
    /**
     * Both steps go to the stock RequestPermission contract: the input is the permission name, and
     * the result is true when it is granted.
     */
    private val contract = ActivityResultContracts.RequestPermission()
    override fun createIntent(context: Context, input: String): Intent = contract.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = contract.parseResult(resultCode, intent)
}

/** Picks content of a mime type. */
class StockListState : ActivityResultContract<String, android.net.Uri?>() {
    /**
     * Both steps go to the stock GetContent contract: the input is the mime type, and the result
     * is the picked Uri, or null when nothing is picked.
     */
    private val contract = ActivityResultContracts.GetContent()
    override fun createIntent(context: Context, input: String): Intent = contract.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?): android.net.Uri? = contract.parseResult(resultCode, intent)
}

/** Starts a shop screen for its result. */
class DetailState : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The given intent is started unchanged, and the result code and data come back together in an
     * ActivityResult.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}

/** The permission answer: nothing waits on it here. */
class DetailViewModel(private val handler: WalletSdkHandler) : ActivityResultCallback<Boolean> {
    /**
     * Whether the permission is granted or refused, nothing changes.
     */
    override fun onActivityResult(result: Boolean) {}
}
