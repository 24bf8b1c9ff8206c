/*
 * Mirrors created activities into ActivityStack.activities, removes them on destruction, and
 * stores the most recently started one in AppContextHolder.activity. Creation also caps the list
 * by finishing an older page.
 */
package app.callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.helper.ActivityStack

/**
 * 紀錄已建立的 Activity，並記下最後啟動的 Activity
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        val activities = ActivityStack.activities
        activities.add(activity)
        // Adding an eighth entry makes the size 8, which passes the limit, so the first entry in
        // list order whose class isn't com.torlanix.MainActivity is finished and dropped.
        if (activities.size > 7) {
            val removedActivity =
                activities.find { it.componentName.className != "com.torlanix.MainActivity" }
            // 當無非 MainActivity 的頁面存在時
            if (removedActivity == null) {
                return
            }
            // 關閉最早的非 MainActivity 頁面，並從陣列移除
            try {
                removedActivity.finish()
                activities.remove(removedActivity)
            } catch (e: Exception) {
                // If finish throws, the failure is only logged and the entry stays in the list.
                e.printStackTrace()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.activities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        AppContextHolder.activity = activity
    }

    override fun onActivityStopped(activity: Activity) = Unit
}
