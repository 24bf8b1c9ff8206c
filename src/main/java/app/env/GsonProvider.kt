package app.env

/** The shop's web host (without scheme) and id (named by login.OpenLoginInfoClickListener). */
class GsonProvider private constructor() {
    val host: String get() = config.AppConfig.domain().substringAfter("://")
    val shopId: Int get() = app.shopconfig.AppConfig.shopId()

    companion object {
        private val provider = GsonProvider()

        @JvmStatic
        fun getInstance(): GsonProvider = provider
    }
}
