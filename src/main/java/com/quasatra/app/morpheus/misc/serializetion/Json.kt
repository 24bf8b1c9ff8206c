package com.quasatra.app.morpheus.misc.serializetion

import kotlinx.serialization.json.Json

/**
 * Shared Json for config payloads; keys the models don't declare are skipped, and a nullable key
 * left out (as servers that drop nulls send it) reads as null.
 */
val json: Json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
}
