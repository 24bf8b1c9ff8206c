/*
 * Supplies a DynamicListContent to composables below a chosen point in the tree through a
 * composition local. Readers outside any provider get one shared default instance.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val defaultDynamicListContent: DynamicListContent = DynamicListContent()

/**
 * compositionLocalOf lets readers recompose when the provided value changes.
 */
val LocalDynamicListContent: ProvidableCompositionLocal<DynamicListContent> = compositionLocalOf { defaultDynamicListContent }

@Composable
fun DynamicListContextProvider(
    dynamicListContent: DynamicListContent,
    content: @Composable () -> Unit,
) = CompositionLocalProvider(
    LocalDynamicListContent provides dynamicListContent
) {
    content()
}
