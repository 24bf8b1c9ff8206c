package core

import agathaheader.HeaderFactory
import app.callbacks.AppContextHolder

/**
 * For app.config.DefaultHeaders: fills [HeaderMap] with the app's default
 * headers (those of agathaheader.HeaderFactory) from the application context.
 */
object Bootstrap {
    @JvmStatic
    fun initialize() {
        HeaderMap.current = HeaderFactory.create(AppContextHolder.context)
    }
}
