/*
 * Builds a slot element's UI description from a static element config and hands it to the current
 * element UI content for rendering. SlotStaticData reads the component UI state from a composition
 * local and picks a dropdown or carousel info by elementRef. It renders nothing for any other ref.
 * Both cases expect the config content to be a map.
 */
package com.quasatra.app.androiduicore.presentation.element.slot.content

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.misc.copyFrom
import com.quasatra.app.androiduicore.presentation.context.localElementUIContent
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.infra.component.localComponentUIState
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.androiduicore.ui.element.slot.DCDropdownInfo
import com.quasatra.app.androiduicore.ui.element.slot.carousel.DCCarouselInfo
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.CarouselElementModel
import com.quasatra.app.morpheus.model.valueobject.DistinctNode

@Composable
fun SlotStaticData(
    elementConfig: ElementConfig,
    elementId: String,
) {
    DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotStaticData elementId = $elementId" }

    val componentUIState = localComponentUIState.current

    val style = componentUIState.style[elementConfig.styleId]
    val content = elementConfig.childElementContent
    // List content is kept as a list; any other value, null included, becomes a one-item list of
    // its string form, so null gives ["null"].
    val contentList = if (content is List<*>) {
        content as ArrayList<*>
    } else {
        listOf("$content")
    }
    val elementRef = elementConfig.elementRef

    val elementUIInfo: DCElementUIInfo? = when(elementRef){
        "Dropdown" -> {
            // Title and option are rendered as text through toString, so a missing key shows
            // "null".
            val title = (content as MutableMap<*,*>)["title"]
            val option = (content as MutableMap<*,*>)["option"]
            DCDropdownInfo(
                valueContent = { DCContent(title.toString()) },
                optionContent = { DCContent(option.toString()) }
            )
        }
        "Carousel" -> {
            // The element data names a property whose model, when it is a CarouselElementModel, is
            // merged with it; otherwise the element data alone, possibly null, is used.
            val carouselData = componentUIState.data[elementId] as? CarouselElementModel
            val propertyName = carouselData?.properties ?: ""
            val preModelData = componentUIState.properties?.get(propertyName)
            // Values set on the element data win; unset ones are taken from the property model.
            val data: CarouselElementModel? =
                (preModelData as? CarouselElementModel)?.let { it.copyFrom(carouselData) } ?: carouselData
            val items = (elementConfig.childElementContent as MutableMap<*,*>)["items"]
            // The items value is a key into the component content, and the node found there must
            // be a DistinctNode; each of its entries becomes one item slot.
            val distinctItemsNode = componentUIState.content[items] as DistinctNode
            val distinctItemsList = distinctItemsNode.content
            val prevItems = (elementConfig.childElementContent as MutableMap<*,*>)["prevItems"]
            val nextItems = (elementConfig.childElementContent as MutableMap<*,*>)["nextItems"]
            DCCarouselInfo(
                model = data,
                style = style,
                prevItems = { DCContent(prevItems.toString()) },
                nextItems = {DCContent(nextItems.toString())},
                items = distinctItemsList.map { item ->
                    { DCContent(item) }
                }
            )
        }
        else -> {
            null
        }
    }

    // A null info is logged, and the function returns before reading the element UI content.
    elementUIInfo ?: DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotStaticData elementUIInfo is null" }
    elementUIInfo ?: return

    DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotStaticData elementRef = $elementRef" }
    val elementUIContent = localElementUIContent.current
    // element(...) returns a composable lambda, which is invoked right away to emit the UI.
    elementUIContent.element(elementUIInfo)()
}
