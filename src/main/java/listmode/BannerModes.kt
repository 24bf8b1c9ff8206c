package listmode

/** The mode a sale-page list opens in (issue #20 gap: the trace list's history tab). */
enum class BannerModes {
    HistoryList,
}
