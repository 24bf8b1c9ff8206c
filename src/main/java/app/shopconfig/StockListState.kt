package app.shopconfig

/** The shop's markets that have their own cookie domain, by region code (e.g. "HK"). */
enum class StockListState(val regionCode: String) {
    Hk("HK"),
    My("MY");

    companion object {
        /** The market of [regionCode], or null for any other region. */
        @JvmStatic
        fun from(regionCode: String?): StockListState? = entries.firstOrNull { it.regionCode.equals(regionCode, ignoreCase = true) }
    }
}
