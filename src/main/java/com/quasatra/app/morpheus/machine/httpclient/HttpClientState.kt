/*
 * Three states, and only Processing carries a payload: an Instalment that may be null.
 */
package com.quasatra.app.morpheus.machine.httpclient

import processing.Instalment

sealed class HttpClientState {
    object Ready : HttpClientState()
    data class Processing(val dp: Instalment?) : HttpClientState()
    object Failure : HttpClientState()
}
