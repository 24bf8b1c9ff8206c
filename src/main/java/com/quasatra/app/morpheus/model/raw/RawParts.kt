package com.quasatra.app.morpheus.model.raw

import kotlinx.serialization.Serializable

/**
 * Where the theme's translations come from.
 */
@Serializable
class I18nSource

/**
 * The theme's scaffold config: the components its drawer and bottom sheet show.
 */
@Serializable
class Scaffold(val drawer: String? = null, val bottomSheet: String? = null)

/**
 * Extra settings of a processor config.
 */
@Serializable
class Extension
