package share

/** The text a share action sends (device info). */
class CityAreaManager {
    @JvmField
    var text: String? = null
}
