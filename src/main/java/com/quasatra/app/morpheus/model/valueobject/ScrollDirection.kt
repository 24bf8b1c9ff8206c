/*
 * Names the two axes a scroll box can scroll along, serialized by constant name.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
enum class ScrollDirection {
    horizontal,
    vertical,
}
