package tracking

import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tracks app sessions: [start] opens a session, and [observer] (added to the process lifecycle)
 * logs each move to the foreground or background with the session's length so far.
 */
class AppLifecycleTracker private constructor(context: Context) {
    private val appContext = context.applicationContext
    private var sessionStart = 0L

    val observer: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            Log.i(AppConstants.getAppTag(), "${appContext.packageName} foreground, session ${elapsed()} ms")
        }

        override fun onStop(owner: LifecycleOwner) {
            Log.i(AppConstants.getAppTag(), "${appContext.packageName} background, session ${elapsed()} ms")
        }
    }

    fun start() {
        if (sessionStart == 0L) {
            sessionStart = System.currentTimeMillis()
        }
    }

    private fun elapsed(): Long = if (sessionStart == 0L) 0L else System.currentTimeMillis() - sessionStart

    companion object {
        @Volatile
        private var tracker: AppLifecycleTracker? = null

        @JvmStatic
        fun getInstance(context: Context): AppLifecycleTracker =
            tracker ?: synchronized(this) {
                tracker ?: AppLifecycleTracker(context).also { tracker = it }
            }
    }
}
