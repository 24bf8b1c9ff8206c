/*
 * Lists the kinds of leaf element and parses a kind from text by its name, ignoring case.
 */
package com.quasatra.app.morpheus.model.valueobject

import kotlinx.serialization.Serializable

/**
 * 叶子元素类型
 */
@Serializable
enum class LeafElementType {
    Text,
    Image,
    Icon,
    Input,
    Video,
    AtmosButton,
    IconButton,

    QRCode,

    AtmosIcon,
    WebView;


    companion object {
        fun from(value: String): LeafElementType {
            // A case-insensitive name match means "text" gives Text; any other string throws an
            // exception instead of returning null.
            return values().firstOrNull{ it.name.equals(value,ignoreCase = true)}?:throw Exception("unsupported leafElementType：$value")
        }
    }
}
