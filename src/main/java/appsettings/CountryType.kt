package appsettings

/** The shop's market, from its region code ("TW", "HK", "MY"). */
enum class CountryType(val code: String) {
    Tw("TW"), Hk("HK"), My("MY");

    companion object {
        /** The market of region code [code]; Taiwan for any other. */
        @JvmStatic
        fun from(code: String?): CountryType = values().firstOrNull { it.code.equals(code, true) } ?: Tw
    }
}
