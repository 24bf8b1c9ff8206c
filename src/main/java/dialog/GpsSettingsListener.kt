package dialog

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * The GPS alert's "enable" button (named by app.category.ui.PickupMapClickListener's
 * referee branch): opens the device's location settings from [fragment], [requestCode] being the
 * request the fragment hears back.
 */
class GpsSettingsListener(private val fragment: Fragment, private val requestCode: Int) : DialogInterface.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode)
    }
}
