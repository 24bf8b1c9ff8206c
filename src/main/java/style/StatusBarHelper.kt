package style

import androidx.lifecycle.MutableLiveData
import app.wallet.ui.StatusBarStyle

/** Asks the wallet activity for a status bar colour and look. */
object StatusBarHelper {
    @JvmStatic
    fun update(color: Int, light: Boolean, target: MutableLiveData<StatusBarStyle>) {
        target.value = StatusBarStyle(color, light)
    }
}
