package appsettings

/**
 * The regions the app serves. Unknown or missing codes count as Tw.
 */
enum class RegionCompanion(val code: String) {
    Tw("TW"), Hk("HK"), My("MY"), Px("PX");

    companion object {
        @JvmStatic
        fun fromCode(code: String?): RegionCompanion =
            values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: Tw
    }
}
