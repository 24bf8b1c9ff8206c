/*
 * Holds layout settings as nullable strings and flags; justify and items default to start.
 */
package com.quasatra.app.androiduicore.presentation.context

data class DCStyleLayoutMeta(
	val elementType: String? = null,
	val justify: String? = "start",
	val items: String? = "start",
	val isBoxBlockLine: Boolean = false,
	val collapse: Boolean = false
)
