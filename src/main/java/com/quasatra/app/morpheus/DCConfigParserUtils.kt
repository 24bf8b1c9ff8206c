package com.quasatra.app.morpheus

import com.quasatra.app.morpheus.misc.serializetion.json
import kotlinx.serialization.json.Json

/**
 * The Json settings used to write design-cloud configs back to strings.
 */
object DCConfigParserUtils {
    val jsonConfig: Json = json
}
