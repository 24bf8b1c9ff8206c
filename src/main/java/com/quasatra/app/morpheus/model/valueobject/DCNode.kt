package com.quasatra.app.morpheus.model.valueobject

/**
 * A node of a template's content tree; style names the node's style, if any.
 */
sealed class DCNode {
    abstract val style: String?
}
