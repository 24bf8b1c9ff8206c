package app.brivanor

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import tracking.TrackingManager

class DialogOkClickListener(private val fragment: BrivaNorFragmentV3, private val showSettings: Boolean) : DialogInterface.OnClickListener {
    /**
     * Launches TrackingManager only when showSettings is true; otherwise the click does nothing
     * here.
     */
    override fun onClick(p0: DialogInterface?, p1: Int) {
        with((fragment as Fragment)) {
            if(showSettings)
                TrackingManager.launch(context)
        }
    }
}
