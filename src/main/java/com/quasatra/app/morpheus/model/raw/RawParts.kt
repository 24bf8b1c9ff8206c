package com.quasatra.app.morpheus.model.raw

import kotlinx.serialization.Serializable

/**
 * Where the theme's translations come from.
 */
@Serializable
class I18nSource

/**
 * The theme's scaffold config.
 */
@Serializable
class Scaffold

/**
 * Extra settings of a processor config.
 */
@Serializable
class Extension
