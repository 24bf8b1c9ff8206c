package com.torlanix.base.views.appcompat

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import tracking.AnalyticsTracker

/** A screen fragment that titles its host's action bar and reports its screen name. */
open class ActionBarFragment : Fragment() {

    /** Shows [title] as the host's title (its action bar's, when it has one). */
    fun setActionBarTitle(title: String) {
        val host = activity ?: return
        host.title = title
        (host as? AppCompatActivity)?.supportActionBar?.title = title
    }

    /** Reports [screenName] as the screen the user is on. */
    fun setGaScreenName(screenName: String) {
        AnalyticsTracker.getInstance().trackScreen(screenName)
    }

    /** How this fragment sets its host's action bar. */
    open fun getTitleBarMode(): uiutils.ActionBarMode = uiutils.ActionBarMode.Default
}
