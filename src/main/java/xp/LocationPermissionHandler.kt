package xp

/** A screen that can ask the user for the location permission. */
interface LocationPermissionHandler {
    fun requestLocationPermission()
}
