package app.config

/** The app's mode switches. */
class AppConfig private constructor() {

    /** The side menu is the kind whose state SidebarStatus keeps (see app.shopconfig.AppConfig.isSidebarEnabled). */
    fun isAlternateMode(): Boolean = app.shopconfig.AppConfig.isSidebarEnabled

    companion object {
        @JvmStatic
        val instance = AppConfig()
    }
}
