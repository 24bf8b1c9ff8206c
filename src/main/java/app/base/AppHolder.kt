package app.base

import android.content.Context
import app.callbacks.AppContextHolder

/**
 * The running app as shared helpers see it: its log tag and its Application context.
 */
class AppHolder private constructor() {

    val app = App()

    class App {
        fun logTag(): String = "Torlanix"

        fun context(): Context = AppContextHolder.context
    }

    companion object {
        private val holder = AppHolder()

        @JvmStatic
        fun get(): AppHolder = holder
    }
}
