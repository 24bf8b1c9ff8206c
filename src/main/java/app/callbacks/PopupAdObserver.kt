/*
 * Shows the popup ad dialog for each event. Before showing it, the code stores the event's
 * tracking id, the current time as the last show time, and one less remaining daily display.
 */
package app.callbacks

import android.os.Bundle
import androidx.lifecycle.Observer
import app.prefs.PopupAdPrefs
import com.torlanix.MainActivity
import com.torlanix.popupad.PopupAd

class PopupAdObserver(private val activity: MainActivity): Observer<PopupAdEvent> {
    override fun onChanged(event: PopupAdEvent) {
        val prefs = PopupAdPrefs.getInstance(activity)
        val data = event.wrapper
        prefs.updateTimestamp = data.trackingId
        prefs.sharedPreferences.edit()
            .putLong("com.torlanix.shareprefs.popup.ad.last.show.time", System.currentTimeMillis()).commit()
        prefs.displayFrequencyPerDay = prefs.displayFrequencyPerDay - 1

        // Passing the wrapper as a Parcelable argument lets PopupAd read it again after the
        // fragment is recreated.
        val arg = Bundle().apply { putParcelable("arg_popup_ad_data", data) }
        val dialog = PopupAd().apply { arguments = arg }
        activity.popupAdDialog = dialog
        dialog.show(activity.supportFragmentManager, "")
    }
}
