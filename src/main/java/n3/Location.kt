package n3

/** A device location fix. */
typealias Location = android.location.Location

/** Hears the location fixes of a [LocationManagerV2]. */
interface LocationListener {
    fun onLocationChanged(location: Location)
}
