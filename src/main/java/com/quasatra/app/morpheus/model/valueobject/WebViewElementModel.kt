/*
 * Serializable web-view element that overrides the ElementModel fields and adds an optional src;
 * elementType defaults to "WebView" and visible to true.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.Serializable

/**
 * Only dataMapping goes through StringUnionSerializer; keys missing from the input decode to the
 * declared defaults.
 */
@Serializable
data class WebViewElementModel(
    override val elementType: String = "WebView",
    override val properties: String? = null,
    val src: String? = null,
    override val dataSource: String? = null,
    @Serializable(with = StringUnionSerializer::class)
    override val dataMapping: List<String>? = null,
    override val visible: Boolean = true,
):ElementModel()
