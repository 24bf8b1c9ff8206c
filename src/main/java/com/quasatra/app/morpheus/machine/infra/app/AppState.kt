/*
 * The app machine's load states: fetching, then ready or failure.
 */
package com.quasatra.app.morpheus.machine.infra.app

sealed class AppState {
    object Fetching : AppState()
    object Ready : AppState()
    object Failure : AppState()
}
