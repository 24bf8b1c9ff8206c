package hostconfig

/** The hosts the app talks to, without scheme. */
object HostConfig {
    val provider: Provider = Provider()

    class Provider {
        /** The shop's web host ("shop.example"). */
        fun getWebHost(): String = app.shopconfig.AppConfig.primaryHost()
    }
}
