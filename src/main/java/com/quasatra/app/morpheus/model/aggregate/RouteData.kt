package com.quasatra.app.morpheus.model.aggregate

import kotlinx.serialization.Serializable

/**
 * One entry of the route list; routes are keyed by path.
 */
@Serializable
data class RouteData(
    val path: String
)
