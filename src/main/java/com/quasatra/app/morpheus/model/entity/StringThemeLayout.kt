/*
 * Holds a theme layout given as one plain string, as a ThemeLayout subtype.
 */
package com.quasatra.app.morpheus.model.entity

data class StringThemeLayout(
    val value: String
) : ThemeLayout()
