package sp

import androidx.lifecycle.MutableLiveData
import app.wallet.ui.StatusBarStyle

/** The add-card page's status bar colour (same job as systembars.StatusBarUtils). */
object ColorStateUpdater {
    @JvmStatic
    fun update(color: Int, isLight: Boolean, controller: MutableLiveData<StatusBarStyle>) =
        systembars.StatusBarUtils.setStatusBarColor(color, isLight, controller)
}
