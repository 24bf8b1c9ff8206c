package config

/**
 * The app settings grouped by area, read from the shop's remote config ([AppConfig.appSettings]).
 */
class SettingsManager internal constructor(private val remote: RemoteSettings) {

    fun getSettings(): Settings = Settings(remote)

    class Settings internal constructor(private val remote: RemoteSettings) {
        fun getLoginSetting(): LoginSetting = LoginSetting(remote)
    }

    /** Login settings. */
    class LoginSetting internal constructor(private val remote: RemoteSettings) {
        /**
         * A login started with a "wallet-redirect" URL returns to the wallet; on when the remote
         * config lists the key [KEY_WALLET_REDIRECT].
         */
        fun isWalletRedirectEnabled(): Boolean = remote.enabledKeys[KEY_WALLET_REDIRECT] == true
    }

    companion object {
        const val KEY_WALLET_REDIRECT = "LoginWalletRedirect"
    }
}
