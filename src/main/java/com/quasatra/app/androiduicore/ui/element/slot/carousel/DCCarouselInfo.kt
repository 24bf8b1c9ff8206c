/*
 * Bundles a carousel's model, style and composable content slots, and turns that bundle into one
 * composable that draws the carousel inside a style container. The render function reads each
 * field before building the lambda, so the lambda holds those values and not the info object.
 */
package com.quasatra.app.androiduicore.ui.element.slot.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.CarouselElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

/**
 * Every property has a default, so a bare instance has no model, no style and slots that draw
 * nothing.
 */
@Stable
data class DCCarouselInfo(
    override val model: CarouselElementModel? = null,
    override val style: Style? = null,
    val prevItems: @Composable () -> Unit = {},
    val nextItems: @Composable () -> Unit = {},
    val items: List<@Composable () -> Unit> = emptyList()
) : DCElementUIInfo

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
            // The container applies the style, so the carousel gets only the model and the three
            // slots.
            DCCarousel(model,prevItems,nextItems,items)
        }
    }
}
