package com.quasatra.app.morpheus.model.entity

import kotlinx.serialization.Serializable

/**
 * One named style of the theme's global styles.
 */
@Serializable
class ThemeStyle

/**
 * The workspace the init config belongs to.
 */
@Serializable
class Workspace
