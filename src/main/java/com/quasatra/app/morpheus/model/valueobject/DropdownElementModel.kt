/*
 * Describes a dropdown element as a serializable value object; dataMapping is read by
 * StringUnionSerializer into a list of strings.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes as null, except visible (true) and
 * elementType ("Dropdown").
 */
@Serializable
data class DropdownElementModel(
    override val elementType: String = "Dropdown",
    override val properties: String? = null,
    val visable: Boolean? = null,
    val disabled: Boolean? = null,
    val className: String? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true,
) : ElementModel()
