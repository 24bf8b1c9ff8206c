/*
 * Carries out login navigation: routing to a web view fragment's class, launching an activity
 * class with arguments, and finishing the activity.
 */
package login.bridge

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.web.WebViewWithControlsFragment
import m4.ActivityFinisher
import qo.ActivityLauncher
import sp.ActivityUtils
import z2.LoginSettingsB

internal class LoginNavigator : LoginSettingsB {
    override fun navigateFromFragment(activity: LoginMainActivity, fr: Fragment, args: Bundle) {
        // fr must be a WebViewWithControlsFragment, otherwise the cast throws; its runtime class
        // is what gets routed.
        ActivityUtils.createFragmentRoute((fr as WebViewWithControlsFragment)::class.java, args).navigate(activity)
    }

    override fun navigateToClass(activity: LoginMainActivity, aClass: Class<*>, args: Bundle) {
        ActivityLauncher.of(aClass).apply {
            this.args = args
        }.start(activity)
    }

    override fun exitActivity(activity: LoginMainActivity) {
        ActivityFinisher(activity).finish()
    }
}
