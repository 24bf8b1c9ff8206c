package com.quasatra.app.androiduicore.ui.element.slot.carousel

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.morpheus.model.valueobject.CarouselElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

/**
 * Reads every field of info once, up front, so the returned lambda renders a fixed snapshot of the
 * model, style and item lists, wrapped in the style container.
 */
fun renderCarouselElement(info: DCCarouselInfo): @Composable () -> Unit {
    val model = info.model
    val style = info.style
    val prevItems = info.prevItems
    val nextItems = info.nextItems
    val items = info.items

    return {
        DCStyleContainer(
            style = style
        ) {
            DCCarousel(model,prevItems,nextItems,items)
        }
    }
}
