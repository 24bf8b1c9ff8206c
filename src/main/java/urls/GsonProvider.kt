package urls

/** Web addresses the wallet opens in the shop. */
object GsonProvider {
    /** The member's trade history web page, for a source and a payment filter. */
    @JvmStatic
    fun getTradesHistoryUrl(source: String, filter: String): String =
        config.AppConfig.getWebHost() + "V2/TradesOrder/TradesHistory?source=" + source + "&filter=" + filter
}
