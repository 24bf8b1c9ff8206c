package z2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torlanix.module.login.LoginMainActivity

/**
 * How the login activity leaves itself: to a fragment route, to another activity, or by finishing.
 */
interface LoginSettingsB {
    fun navigateFromFragment(activity: LoginMainActivity, fr: Fragment, args: Bundle)
    fun navigateToClass(activity: LoginMainActivity, aClass: Class<*>, args: Bundle)
    fun exitActivity(activity: LoginMainActivity)
}
