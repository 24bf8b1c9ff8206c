/*
 * A serializable form element model. Its elementType defaults to the Form constant's name, and its
 * other fields are optional with defaults.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FormElementModel(
    override val  elementType: String = ElementType.Form.name,
    override val  properties: String? = null,
    override val  dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class) override val  dataMapping: List<String>? = null,
    override val  visible: Boolean = true,
): ElementModel()
