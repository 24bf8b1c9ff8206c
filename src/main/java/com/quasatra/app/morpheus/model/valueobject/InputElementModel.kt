/*
 * Serializable input element extending ElementModel; every property has a default, so a payload
 * may omit any key and still decode.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class InputElementModel(
	override val elementType: String = "Input",
	override val properties: String? = null,

	val placeholder: String? = null,
	val defaultValue: String? = null,

	val type: InputType? = null,
	val validate: Map<String, ValidateModel> = emptyMap(),

	val changeEvents: List<String> = emptyList(),

	override val dataSource: String? = null,
	@Serializable(with = StringUnionSerializer::class) override val dataMapping: List<String>? = null,
	override val visible: Boolean = true,
) : ElementModel()
