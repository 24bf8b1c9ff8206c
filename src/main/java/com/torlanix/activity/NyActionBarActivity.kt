package com.torlanix.activity

import com.google.android.play.core.install.model.InstallStatus

/**
 * Action-bar activity. While [isCheckEnabled] is true, every resume checks whether a flexible
 * update has finished downloading and, if so, installs it. Screens that run their own update check
 * (the welcome page) turn it off.
 */
abstract class NyActionBarActivity : NyBaseActionBarActivity() {

    var isCheckEnabled: Boolean = true

    override fun onResume() {
        super.onResume()
        if (isCheckEnabled) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate()
                }
            }
        }
    }

    /** Shows [title] in the action bar, if the activity has one. */
    fun setToolbarTitle(title: CharSequence) {
        supportActionBar?.title = title
    }
}
