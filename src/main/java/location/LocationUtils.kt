package location

import android.content.Context
import android.location.LocationManager

/** The device's location service (named by app.category.ui.PickupMapClickListener). */
object LocationUtils {
    /** Whether the GPS provider is switched on in the device's settings. */
    @JvmStatic
    fun isGpsEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
