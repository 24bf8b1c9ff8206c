/*
 * Carries one component with its schema tag and named dependencies, and encodes itself to JSON
 * with the shared parser settings.
 */
package com.quasatra.app.morpheus.model.aggregate

import com.quasatra.app.morpheus.DCConfigParserUtils
import com.quasatra.app.morpheus.misc.serializetion.Dep
import com.quasatra.app.morpheus.misc.serializetion.DepSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

@Serializable
data class DCReadComponentRelatedTypeRaw(
    val schema: String? = "",
    val component: DCComponentRaw?,
    val deps: Map<String, @Serializable(with=DepSerializer::class) Dep>,
) {

    fun toJsonString(): String {
        return DCConfigParserUtils.jsonConfig.encodeToString(this)
    }

}
