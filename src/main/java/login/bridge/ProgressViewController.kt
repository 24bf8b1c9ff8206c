package login.bridge

import android.view.View
import com.torlanix.module.login.LoginMainActivity
import pd.LoginViewCallback

internal class ProgressViewController(private val activity: LoginMainActivity) : LoginViewCallback {
    override fun showProgress() {
        // Throws if the progress mask view is not set yet.
        activity.progressMask!!.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        activity.progressMask!!.visibility = View.GONE
    }
}
