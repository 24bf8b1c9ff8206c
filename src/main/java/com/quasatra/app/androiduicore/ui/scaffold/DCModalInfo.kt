/*
 * Holds a modal's visibility, dismiss callback and content; defaults give a hidden modal with
 * no-op handlers.
 */
package com.quasatra.app.androiduicore.ui.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
data class DCModalInfo(
    val show: Boolean = false,
    val onDismissRequest: () -> Unit = {},
    val content: @Composable () -> Unit = {}
): DCScaffoldUIInfo
