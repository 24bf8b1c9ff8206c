package appcontainer

import android.content.Context
import app.callbacks.AppContextHolder

/** The app's main component: its application context. */
object AppContainer {
    @JvmStatic
    val mainComponent: MainComponent
        get() = MainComponent(AppContextHolder.context)

    class MainComponent(val context: Context)
}
