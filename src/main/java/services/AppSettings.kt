package services

/**
 * Service-level settings. The exit handler runs when the user leaves the app from a blocking
 * dialog; by default it clears the login session.
 */
class AppSettings private constructor() {

    fun interface ExitHandler {
        fun onExit()
    }

    private var exitHandler: ExitHandler = ExitHandler {
        settings.AppSettings.getInstance().getLoginManager().clear()
    }

    fun getExitHandler(): ExitHandler = exitHandler

    fun setExitHandler(handler: ExitHandler) {
        exitHandler = handler
    }

    companion object {
        private val instance = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = instance
    }
}
