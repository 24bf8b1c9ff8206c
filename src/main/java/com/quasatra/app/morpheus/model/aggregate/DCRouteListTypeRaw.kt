/*
 * Serializable wrapper for a route list, which is empty when the field is absent.
 */
package com.quasatra.app.morpheus.model.aggregate

import kotlinx.serialization.Serializable

@Serializable
data class DCRouteListTypeRaw(
    val routes: List<RouteData> = emptyList()
)
