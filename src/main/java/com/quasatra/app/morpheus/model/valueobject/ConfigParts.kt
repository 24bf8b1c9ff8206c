package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/**
 * One named style of a page or template.
 */
@Serializable
class Style(
    val background: Background? = null,
    val border: Border? = null,
    val radius: Radius? = null,
    val boxShadow: Shadow? = null,
    val spacing: Spacing? = null,
    val margin: Spacing? = null,
    val sizing: Sizing? = null,
    val justify: String? = null,
    val items: String? = null,
    val mesh: MeshStyle? = null,
    val textStyle: TextStyle? = null,
)

/**
 * A unit of a processor config, chosen by its type.
 */
abstract class ProcessorUnit {
    abstract val type: String
}

/**
 * A subscription of a processor config.
 */
@Serializable
class Subscribe
