package app.helper

import android.app.Activity
import android.util.Log

/** Tracking of the favourites list a member sees (issue #20 gap: logs the count). */
class LoginAnalytics(private val activity: Activity?) {
    fun track(list: List<*>?) {
        Log.i("LoginAnalytics", "favourites shown: ${list?.size ?: 0} on ${activity?.javaClass?.simpleName}")
    }
}
