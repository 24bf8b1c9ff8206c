/*
 * Exposes a PageUIState to composables nested in PageContextProvider through LocalPageContext.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

import unnamed.PageUIState

/**
 * There is no default value: reading this outside a PageContextProvider throws.
 */
val LocalPageContext = compositionLocalOf<PageUIState> { error("LocalPageContext error") }

@Composable
fun PageContextProvider(
    uiState: PageUIState,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalPageContext provides uiState) {
        content()
    }
}
