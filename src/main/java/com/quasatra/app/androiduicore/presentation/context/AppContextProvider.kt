/*
 * Makes the given view model and its app-global object readable by descendant composables, then
 * wraps the content in the default navigation, list and event locals and a global style built from
 * that object.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

import com.quasatra.app.androiduicore.presentation.DCAppViewModel
import com.quasatra.app.morpheus.core.AppGlobal

/**
 * Neither local has a usable default, so reading either one outside an AppContextProvider throws.
 */
val LocalAppGlobal = compositionLocalOf<AppGlobal> { error("No AppGlobal provided") }
val LocalDCAppViewModel = compositionLocalOf<DCAppViewModel> { error("No DCAppViewModel provided") }

@Composable
fun AppContextProvider(
    dCAppViewModel: DCAppViewModel,
    content: @Composable () -> Unit
) {
    // The same appGlobal value feeds both LocalAppGlobal and the style provider.
    val appGlobal = dCAppViewModel.quasaTraApp.appGlobal
    CompositionLocalProvider(
        LocalDCAppViewModel provides dCAppViewModel,
        LocalAppGlobal provides appGlobal
    ) {
        DCContextDefaultProvider {
            DCStyleContextProvider(
                globalStyle = DCGlobalStyle(appGlobal.globalStyle)
            ) {
                content()
            }
        }
    }
}
