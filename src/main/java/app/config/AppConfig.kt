package app.config

/** The app's mode switches. */
class AppConfig private constructor() {

    /** The side menu is the kind whose state SidebarStatus keeps (see app.shopconfig.AppConfig.isSidebarEnabled). */
    fun isAlternateMode(): Boolean = app.shopconfig.AppConfig.isSidebarEnabled

    companion object {
        @JvmStatic
        val instance = AppConfig()

        /** The shop this build serves. */
        @JvmStatic
        fun shopId(): Int = app.shopconfig.AppConfig.shopId()

        /** The shop's product settings as the welcome flow stored them. */
        @JvmStatic
        fun productSettings(): app.shopconfig.ProductSettings = app.shopconfig.ProductSettings(app.callbacks.AppContextHolder.context)
    }
}
