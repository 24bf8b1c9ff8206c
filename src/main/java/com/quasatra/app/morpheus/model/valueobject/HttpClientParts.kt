package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/** A position value of an element (a fixed one is FixPositionProp). */
abstract class PositionProp

/** How an http-client unit maps its answer (a single rule is SingleOptionMapping). */
abstract class OptionMappingProp

/** The request an http-client unit sends. */
@Serializable
data class HttpClientOptions(
    val url: String? = null,
    val method: String? = null,
)
