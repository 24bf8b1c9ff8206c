package com.quasatra.app.morpheus

import android.content.pm.ApplicationInfo
import android.os.Build
import app.callbacks.AppContextHolder

/**
 * The platform the SDK runs on; isDebugBuild is true when the host app is a debuggable build.
 */
data class Platform(val name: String, val isDebugBuild: Boolean)

fun getPlatform(): Platform {
    val flags = AppContextHolder.context?.applicationInfo?.flags ?: 0
    return Platform("Android ${Build.VERSION.SDK_INT}", flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
}
