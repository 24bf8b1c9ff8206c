package app.cms

import android.content.Context

/**
 * The application-wide component: gives out the application context.
 */
class AppModule(private val context: Context) {
    fun appContext(): Context = context
}
