package app.shopconfig

/**
 * For AppInfoProvider: the current session's shop and member, read on each call
 * from [AppConfig] (reCAPTCHA site key, web host, shop id) and the login state.
 */
object MemberSessionProvider {
    @JvmStatic
    fun getSiteKey(): String = AppConfig.getDataProvider().getSiteKey() ?: ""

    @JvmStatic
    fun getDomain(): String = AppConfig.getShopDomain()

    @JvmStatic
    fun getShopId(): Int = AppConfig.getShopId()

    @JvmStatic
    fun isMember(): Boolean = config.AppConfig.isLoggedIn()
}
