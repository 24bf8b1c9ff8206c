package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/**
 * One named style of a page or template.
 */
@Serializable
class Style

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
