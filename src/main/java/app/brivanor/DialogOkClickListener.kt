/*
 * Dialog button handler that opens TrackingManager with the fragment's context only when
 * showSettings is true; otherwise the click does nothing.
 */
package app.brivanor

import android.content.DialogInterface
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import tracking.TrackingManager

class DialogOkClickListener(private val fragment: BrivaNorFragmentV3, private val showSettings: Boolean) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment) {
            if(showSettings)
                TrackingManager.launch(context)
        }
    }
}
