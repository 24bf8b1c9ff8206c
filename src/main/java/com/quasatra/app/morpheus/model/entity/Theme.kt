/*
 * Models a full theme for serialization: global variables, grouped styles, page and preload lists,
 * the i18n source and scaffolds.
 */
package com.quasatra.app.morpheus.model.entity

import com.quasatra.app.morpheus.misc.serializetion.AnySerializer
import com.quasatra.app.morpheus.model.raw.I18nSource
import com.quasatra.app.morpheus.model.raw.Scaffold

import kotlinx.serialization.Serializable

/**
 * globalVar has no default, so decoding fails when it is missing; its values go through
 * AnySerializer.
 */
@Serializable
data class Theme(
    val _id: String? = "",
    val schema: String? = "",
    val globalVar: Map<String, @Serializable(AnySerializer::class) Any?>,
    val globalStyle: Map<String, Map<String, ThemeStyle>>?,
    val pages: List<String>?,
    val preload: List<String>?,
    val i18nSource: I18nSource?,
    val scaffold: Scaffold?,
    val extension: Scaffold?,
)
