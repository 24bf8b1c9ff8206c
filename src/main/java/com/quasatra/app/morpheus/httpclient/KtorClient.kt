package com.quasatra.app.morpheus.httpclient

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/**
 * A new OkHttp-backed client for the config API.
 */
fun ktorClient(): HttpClient = HttpClient(OkHttp)
