package n3

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import xp.LocationPermissionHandler

/**
 * The device location for [listener]: on [resumeLocation] the last known fix (if any) comes at
 * once, then the system's updates until [stopLocation]. Without the location permission it asks
 * [permissionHandler] (if given) and gives nothing.
 */
class LocationManagerV2(
    private val permissionHelper: PermissionHelperV2,
    private val listener: LocationListener,
    private val permissionHandler: LocationPermissionHandler?,
) {
    private val systemListener = android.location.LocationListener { listener.onLocationChanged(it) }
    private var listening = false

    @SuppressLint("MissingPermission")
    fun resumeLocation() {
        if (PermissionHelperV2.LOCATION_PERMISSIONS.none { permissionHelper.isGranted(it) }) {
            permissionHandler?.requestLocationPermission()
            return
        }
        val manager = permissionHelper.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val providers = manager.getProviders(true)
        listening = true
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
            listener.onLocationChanged(it)
        }
        if (!listening) return
        providers.forEach { manager.requestLocationUpdates(it, 0L, 0f, systemListener, Looper.getMainLooper()) }
    }

    fun stopLocation() {
        listening = false
        (permissionHelper.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(systemListener)
    }
}
