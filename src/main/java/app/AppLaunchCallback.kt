package app

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import launch.LoginLocaleHelper

/**
 * Observes the launcher screen. When it goes away the app counts as opened, so only the very first
 * launch is tracked as a first open (see WelcomeRouter).
 */
class AppLaunchCallback : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        (owner as? Context)?.let { LoginLocaleHelper.markOpened(it) }
        owner.lifecycle.removeObserver(this)
    }
}
