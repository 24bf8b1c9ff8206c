/*
 * Builds a NavigationContext from the app id, paths, emitter, navigator and a remembered coroutine
 * scope, and provides it to content. Readers outside this provider get an all-null context whose
 * actions do nothing.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.rememberCoroutineScope
import com.quasatra.app.androiduicore.presentation.navigation.Navigator
import com.quasatra.app.morpheus.core.eventbus.IEventEmitter

val defaultNavigationContext = NavigationContext(paths = null, scope = null, eventEmitter = null, appId = null, navigator = null)
val LocalNavigationContext = compositionLocalOf { defaultNavigationContext }

@Composable
fun NavigationProvider(
    appId: String,
    paths: Set<String>,
    eventEmitter: IEventEmitter,
    navigator: Navigator,
    content:
        @Composable
        () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // A new NavigationContext is built on each recomposition, and it does not override equality,
    // so readers of the local may recompose each time.
    CompositionLocalProvider(
        LocalNavigationContext provides NavigationContext(
            paths, coroutineScope, eventEmitter, appId, navigator
        )
    ) { content() }
}
