// Stand-in for the QuasaTra design-cloud SDK entry point (com.quasatra.app.morpheus.QuasaTraApp,
// ServerType, getPlatform). The SDK's own sources sit in pending/ but need Ktor and
// androidx.navigation, which are not on the class path. Only what the welcome page calls is here:
// the app keeps its settings; nothing is fetched.
package com.quasatra.app.morpheus

import android.os.Build

enum class ServerType { Production, Development }

class Platform(val name: String, val isDebugBuild: Boolean)

fun getPlatform(): Platform =
    Platform("Android ${Build.VERSION.SDK_INT}", Build.TYPE == "eng" || Build.TYPE == "userdebug")

class QuasaTraApp(
    val domain: String,
    val defaultLang: String,
    val mockDomain: String = "",
    val serverType: ServerType
) {
    var isDebug: Boolean = false
        private set

    fun debuggable(isDebug: Boolean) {
        this.isDebug = isDebug
    }
}
