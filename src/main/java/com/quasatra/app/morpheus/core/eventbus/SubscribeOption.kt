/*
 * Subscription filters: target event names, defaulting to "*", and an optional from value.
 */
package com.quasatra.app.morpheus.core.eventbus

data class SubscribeOption(
    val targetEvents: List<String> = listOf("*"),
    val from: String? = null,
)
