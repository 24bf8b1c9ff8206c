package com.quasatra.app.androiduicore.ui.element.slot.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.CarouselElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

/**
 * Marked stable for Compose, but lambdas compare by reference, so a new lambda each recomposition
 * makes equal copies unequal.
 */
@Stable
data class DCCarouselInfo(
    override val model: CarouselElementModel? = null,
    override val style: Style? = null,
    val prevItems: @Composable () -> Unit = {},
    val nextItems: @Composable () -> Unit = {},
    val items: List<@Composable () -> Unit> = emptyList()
) : DCElementUIInfo
