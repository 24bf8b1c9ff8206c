package statusbar

import androidx.lifecycle.MutableLiveData
import app.wallet.ui.StatusBarStyle

/** Asks the wallet activity for a status bar colour and look. */
fun applyStatusBarColor(color: Int, light: Boolean, target: MutableLiveData<StatusBarStyle>) {
    style.StatusBarHelper.update(color, light, target)
}
