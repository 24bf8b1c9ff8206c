package com.quasatra.app.morpheus.model.aggregate

import kotlinx.serialization.Serializable

/**
 * One area of a template; content names the node shown there (blank for none).
 */
@Serializable
data class TemplateArea(
    val content: String = ""
)
