/*
 * Serializable link targets whose constant names match the HTML _self, _blank and _top keywords.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
enum class HRefTarget {
    _self,
    _blank,
    _top
}
