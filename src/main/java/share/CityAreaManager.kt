package share

/** The text a share action sends (issue #20 gap, device info). */
class CityAreaManager {
    @JvmField
    var text: String? = null
}
