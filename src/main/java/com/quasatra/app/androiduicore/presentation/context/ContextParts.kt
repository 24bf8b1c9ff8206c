package com.quasatra.app.androiduicore.presentation.context

import com.quasatra.app.morpheus.model.entity.ThemeStyle

/** The theme's global styles, by group and name. */
data class DCGlobalStyle(val globalStyle: Map<String, Map<String, ThemeStyle>>?)

/** The item a dynamic list is drawing (none outside a list). */
data class DynamicListContent(val index: Int = -1, val item: Any? = null)
