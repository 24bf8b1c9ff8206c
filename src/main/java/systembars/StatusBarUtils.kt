package systembars

import androidx.lifecycle.MutableLiveData
import app.wallet.ui.StatusBarStyle

/** Asks the wallet activity for a status bar colour (the activity observes [controller]). */
object StatusBarUtils {
    @JvmStatic
    fun setStatusBarColor(color: Int, isLight: Boolean, controller: MutableLiveData<StatusBarStyle>) {
        controller.value = StatusBarStyle(color, isLight)
    }
}
