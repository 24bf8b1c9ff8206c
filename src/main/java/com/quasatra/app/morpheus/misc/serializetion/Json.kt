package com.quasatra.app.morpheus.misc.serializetion

import kotlinx.serialization.json.Json

/**
 * Shared Json for config payloads; keys the models don't declare are skipped.
 */
val json: Json = Json {
    ignoreUnknownKeys = true
}
