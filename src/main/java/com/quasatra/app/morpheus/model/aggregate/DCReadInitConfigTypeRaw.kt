/*
 * Holds an initial configuration of a required workspace, an optional theme and named processors,
 * and encodes itself to JSON with the shared parser settings.
 */
package com.quasatra.app.morpheus.model.aggregate

import com.quasatra.app.morpheus.DCConfigParserUtils
import com.quasatra.app.morpheus.model.entity.Theme
import com.quasatra.app.morpheus.model.entity.Workspace
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

@Serializable
data class DCReadInitConfigTypeRaw(
    val schema: String? = "",
    val workspace: Workspace,
    val theme: Theme?,
    val deps: Map<String, DCProcessorRaw>,
) {

    fun toJsonString(): String {
        return DCConfigParserUtils.jsonConfig.encodeToString(this)
    }

}
