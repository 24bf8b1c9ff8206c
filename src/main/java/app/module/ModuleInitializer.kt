package app.module

import android.app.Application

/**
 * A module that needs the Application when the app starts.
 */
interface ModuleInitializer : ModuleService {
    fun initialize(context: Application)
}
