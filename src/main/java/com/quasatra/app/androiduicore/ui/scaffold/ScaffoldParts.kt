package com.quasatra.app.androiduicore.ui.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

/** What the scaffold draws for one overlay item. */
interface DCScaffoldUIInfo

@Stable
data class DCToastInfo(
    val show: Boolean = false,
    val onDismissRequest: () -> Unit = {},
    val content: @Composable () -> Unit = {},
) : DCScaffoldUIInfo

/** The scaffold item kinds, by their lower-case names. */
enum class ScaffoldTypeBook {
    Dialog, Modal, Toast, BottomSheet, FixNavBar, Drawer;

    companion object {
        fun from(type: String?): ScaffoldTypeBook? = values().find { it.name.equals(type, ignoreCase = true) }
    }
}

/** Draws a scaffold overlay item from its info. */
interface ScaffoldUIProvider {
    @Composable
    fun scaffold(type: String, info: DCScaffoldUIInfo)
}
