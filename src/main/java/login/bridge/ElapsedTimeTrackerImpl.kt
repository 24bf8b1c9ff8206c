/*
 * Stamps the current wall-clock time into the activity's loginTime or registerTime, and measures
 * the milliseconds elapsed since either stamp.
 */
package login.bridge

import com.torlanix.module.login.LoginMainActivity
import od.ElapsedTimeTracker

/**
 * Implements ElapsedTimeTracker by delegating to LoginMainActivity's public fields.
 */
internal class ElapsedTimeTrackerImpl(private val activity: LoginMainActivity) : ElapsedTimeTracker {

    override fun setStartTime(): Long {
        activity.loginTime = System.currentTimeMillis()
        return activity.loginTime
    }

    override fun setEndTime(): Long {
        activity.registerTime = System.currentTimeMillis()
        return activity.registerTime
    }

    /**
     * Example: a loginTime of 1000 and a current time of 4000 give 3000. Call setStartTime first,
     * or the result counts from whatever loginTime held.
     */
    override fun elapsedSinceStart(): Long {
        return System.currentTimeMillis() - activity.loginTime
    }

    override fun elapsedSinceEnd(): Long {
        return System.currentTimeMillis() - activity.registerTime
    }
}
