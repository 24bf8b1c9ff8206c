package payreadydialog

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.tracking.TrackingManager

/** The pay-ready page's "back to home" OK: the home screen opens anew and the page closes. */
class BackToHomeListener(private val fragment: Fragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = fragment.activity ?: return
        TrackingManager.refresh(activity)
        activity.finish()
    }
}
