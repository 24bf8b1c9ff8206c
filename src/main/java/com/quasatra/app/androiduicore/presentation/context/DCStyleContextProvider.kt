/*
 * Provides layout metadata and a global style to descendant composables; both locals have fallback
 * defaults, so reads outside any provider get a style built from null instead of an error.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

val LocalDCGlobalStyleContext = compositionLocalOf<DCGlobalStyle> { DCGlobalStyle(null) }
val LocalDCStyleLayoutContext = compositionLocalOf<DCStyleLayoutMeta> { DCStyleLayoutMeta() }

@Composable
fun DCStyleContextProvider(
    styleLayoutMeta: DCStyleLayoutMeta = DCStyleLayoutMeta(),
    globalStyle: DCGlobalStyle = DCGlobalStyle(null),
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalDCStyleLayoutContext provides styleLayoutMeta,
        LocalDCGlobalStyleContext provides globalStyle
    ) {
        content()
    }
}
