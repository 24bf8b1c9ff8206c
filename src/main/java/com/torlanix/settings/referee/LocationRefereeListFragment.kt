package com.torlanix.settings.referee

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.Fragment

/** The location referee list; [RefereeListener] is told of the chosen referee. */
class LocationRefereeListFragment : Fragment() {
    interface RefereeListener

    /** The device's place found by [startLocating] (null until then, or when none is known). */
    var location: Location? = null

    /** Finds the device's place from the GPS (app.category.ui.PickupMapClickListener's branch 3, GPS on). */
    fun startLocating() {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        location = try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (denied: SecurityException) {
            null
        }
    }
}
