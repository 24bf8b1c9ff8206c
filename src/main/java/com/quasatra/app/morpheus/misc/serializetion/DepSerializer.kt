/*
 * Chooses the concrete Dep type for a JSON object from the part of its schema string that comes
 * before the first slash.
 */
package com.quasatra.app.morpheus.misc.serializetion

import com.quasatra.app.morpheus.model.aggregate.DCComponentRaw
import com.quasatra.app.morpheus.model.aggregate.DCProcessorRaw
import com.quasatra.app.morpheus.model.aggregate.DCTemplateRaw
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object DepSerializer: JsonContentPolymorphicSerializer<Dep>(Dep::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Dep> {
        // A non-object element, a missing schema or a schema that is not a string all leave the
        // prefix null, and a null prefix falls through to UnknownDep.
        val schema = (element as? JsonObject)?.get("schema") as? JsonPrimitive
        val schemaPrefix = ((if (schema != null && schema.isString) schema.content else null)
            ?.split("/")
            ?.first())

        // For example, template/header selects DCTemplateRaw. Both processor and processor-data
        // select DCProcessorRaw. A schema without a slash is matched as a whole.
        return when (schemaPrefix) {
            "component" -> DCComponentRaw.serializer()
            "template" -> DCTemplateRaw.serializer()
            "processor" -> DCProcessorRaw.serializer()
            "processor-data" -> DCProcessorRaw.serializer()
            else -> UnknownDep.serializer()
        }
    }
}
