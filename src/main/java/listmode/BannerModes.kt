package listmode

/** The mode a sale-page list opens in (the trace list's history tab). */
enum class BannerModes {
    HistoryList,
}
