/*
 * Runs welcome screen startup when the observed LiveData emits. It starts the lifecycle tracker
 * and attaches it to the process lifecycle, then records where the launch came from. It configures
 * the QuasaTraApp client when its switch is on, and last posts retryRunnable to the activity's
 * handler.
 */
package app.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import app.prefs.DefaultPreferences
import campaign.CampaignSourceRecorder
import com.quasatra.app.morpheus.QuasaTraApp
import com.quasatra.app.morpheus.ServerType
import com.quasatra.app.morpheus.getPlatform
import com.torlanix.WelcomePageActivity
import config.AppConfig
import quasatra.QuasaTraHolder
import quasatra.QuasaTraSwitch
import tracking.AppLifecycleTracker

class WelcomePageObserver(private val activity: WelcomePageActivity) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        activity.apply {
            val tracker = AppLifecycleTracker.getInstance(this)
            tracker.start()
            // Observing the process lifecycle lets the tracker see the whole app move between
            // foreground and background, not just this activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(tracker.observer)

            // Records the launch source taken from the intent extras
            val recorder = CampaignSourceRecorder()
            recorder.preferences = DefaultPreferences.of(this)
            val launchIntent = intent
            val extras = launchIntent?.extras
            // A launch marked "FromGcm" records the frcode extra, or "direct" when that extra is
            // null or empty.
            if (extras != null && extras.containsKey("com.torlanix.welcomepageactivity.fromwhere")
                && extras.get("com.torlanix.welcomepageactivity.fromwhere") == "FromGcm"
            ) {
                val frCode = launchIntent?.getStringExtra("com.torlanix.welcomepageactivity.frcode")
                if (frCode != null && frCode.length > 0) {
                    recorder.record(frCode)
                } else {
                    recorder.record("direct")
                }
            } else if (launchIntent != null) {
                if (launchIntent.extras?.getBoolean("com.torlanix.welcomepageactivity.from.ref", false) == true) {
                    if (launchIntent.extras?.getBoolean("com.torlanix.welcomepageactivity.from.thirdpartypay", false) != true) {
                        recorder.record("ref")
                    }
                }
            }

            // The client is created only when the switch is enabled. It uses the app's domain, a
            // fixed locale and the development server type, and is debuggable only in debug
            // builds.
            if (QuasaTraSwitch(applicationContext).isEnable) {
                val app = QuasaTraApp(
                    AppConfig.instance.domain(),
                    "zh-tw",
                    "https://design-api.qa.staging.example",
                    ServerType.Development
                )
                app.debuggable(getPlatform().isDebugBuild)
                QuasaTraHolder.app = app
            }
            // Posting instead of calling it directly makes it run after this callback returns, on
            // the handler's thread.
            handler.post(retryRunnable)
        }
    }
}
