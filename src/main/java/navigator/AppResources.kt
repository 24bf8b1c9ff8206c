package navigator

import android.content.res.Resources

/** The application's resources (the app context's). */
object AppResources {
    @JvmField
    val resources: Resources = app.callbacks.AppContextHolder.context.resources
}
