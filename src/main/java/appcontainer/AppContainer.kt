package appcontainer

import android.content.Context
import app.callbacks.AppContextHolder

/** The app's main component (issue #20 gap): its application context. */
object AppContainer {
    @JvmStatic
    val mainComponent: MainComponent
        get() = MainComponent(AppContextHolder.context)

    class MainComponent(val context: Context)
}
