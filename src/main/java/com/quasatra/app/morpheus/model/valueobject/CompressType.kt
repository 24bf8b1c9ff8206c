/*
 * Serializable set of three compression options, serialized under the lowercase constant names.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
enum class CompressType {
    bc, hq, none
}
