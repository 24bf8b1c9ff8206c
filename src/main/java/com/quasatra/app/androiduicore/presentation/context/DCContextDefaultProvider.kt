/*
 * Provides default values for the navigation, dynamic-list and event composition locals to
 * everything inside content, and a nested provider can override any of them for its own subtree.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.quasatra.app.androiduicore.presentation.hoc.event.LocalEventContext
import com.quasatra.app.androiduicore.presentation.hoc.event.defaultEventListener

@Composable
fun DCContextDefaultProvider(
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalNavigationContext provides defaultNavigationContext,
        LocalDynamicListContent provides defaultDynamicListContent,
        LocalEventContext provides defaultEventListener,
    ) {
        content()
    }
}
