/*
 * Bundles a drawer's visibility flag, texts, callbacks and optional composable slots as one
 * DCScaffoldUIInfo value.
 */
package com.quasatra.app.androiduicore.ui.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

/**
 * Defaults describe a hidden drawer with placeholder texts, no-op callbacks and null content
 * slots.
 */
@Stable
data class DCDrawerInfo(
    val show: Boolean = false,
    val title: String = "TITLE",
    val subtitle: String = "Subtitle",
    val onPositiveBtnClick: () -> Unit = {},
    val onNegativeBtnClick: () -> Unit = {},
    val onDrawerClose: () -> Unit = {},
    val drawerContent: @Composable (() -> Unit)? = null,
    val bodyContent: @Composable (() -> Unit)? = null
): DCScaffoldUIInfo
