package com.quasatra.app.androiduicore.ui.element

import androidx.compose.runtime.Composable
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

/** An element to draw: its model and style. */
interface DCElementUIInfo {
    val model: ElementModel?
    val style: Style?
}

/** Turns an element's info (and its children) into what draws it. */
interface ElementUIProvider {
    fun element(info: DCElementUIInfo): @Composable () -> Unit = element(info, emptyList())
    fun element(info: DCElementUIInfo, contents: List<@Composable () -> Unit>): @Composable () -> Unit
}
