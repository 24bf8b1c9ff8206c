package com.quasatra.app.morpheus.machine.infra.app

import com.quasatra.app.morpheus.core.AppGlobal

/**
 * The root machine of an app, bound to that app's shared state.
 */
class AppMachine(val appGlobal: AppGlobal) {
    val id: String get() = appGlobal.id
}
