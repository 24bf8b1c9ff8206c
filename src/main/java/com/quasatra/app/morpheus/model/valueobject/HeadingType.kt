/*
 * Serializable text levels named after the HTML tags h1 to h6 and p.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

@Serializable
enum class HeadingType {
    h1, h2, h3, h4, h5, h6, p
}
