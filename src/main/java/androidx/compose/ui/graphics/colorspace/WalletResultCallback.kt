package androidx.compose.ui.graphics.colorspace

import androidx.activity.result.ActivityResultCallback
import app.wallet.ui.LocalePreferenceStore
import app.wallet.ui.WalletResult

/** The wallet activity's result, handed to the listener the store holds. */
class WalletResultCallback(private val store: LocalePreferenceStore) : ActivityResultCallback<WalletResult> {
    override fun onActivityResult(result: WalletResult) {
        store.localeCallback?.invoke(result)
    }
}
