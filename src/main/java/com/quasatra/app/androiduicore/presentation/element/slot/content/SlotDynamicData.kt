/*
 * Builds carousel info from the current component state and renders it through the element
 * renderer from LocalElementUIContent, with one child slot per content entry. The default model
 * comes from the component data under the element id, and an override from the component
 * properties can fill in its null fields. Only the "Carousel" ref yields info; any other ref is
 * only logged.
 */
package com.quasatra.app.androiduicore.presentation.element.slot.content

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.androiduicore.ui.element.slot.carousel.DCCarouselInfo
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.CarouselElementModel
import com.quasatra.app.morpheus.model.valueobject.Style
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

@Composable
fun SlotDynamicData(
    elementConfig: ElementConfig,
    elementId: String
) {
    DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotDynamicData elementId = $elementId"}

    val componentState = LocalComponentUIState.current

    val componentId = componentState.id
    val elementContent = elementConfig.childElementContent
    val elementRef = elementConfig.elementRef
    // A style id with no entry in the style map gives a null style.
    val style = componentState.style[elementConfig.styleId] as Style?

    val elementContentArray = if (elementContent is List<*>) elementContent as ArrayList<*> else listOf(elementContent.toString())

    val info = when (elementRef) {
        "Carousel" -> {
            // Check if a custom model is provided
            val carouselElementModelDefault = componentState.data[elementId] as? CarouselElementModel
            // The override key is the default model's properties field; a missing map or entry, or
            // a value of another type, gives null, which leaves the default model in use on its
            // own.
            val carouselElementModelOverride = componentState.properties?.get(
                carouselElementModelDefault?.properties ?: ""
            ) as? CarouselElementModel

            // Null properties of the data model are filled from the properties model
            val carouselElementModel = carouselElementModelOverride?.let { override ->
                if (carouselElementModelDefault != null) {
                    val propertiesByName = CarouselElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = CarouselElementModel::class.primaryConstructor!!
                    val arguments = constructor.parameters.associateWith { parameter ->
                        val property = propertiesByName[parameter.name]!!
                        // Default values win, and only a null field takes the override's value: a
                        // field that is null in the default and 3 in the override becomes 3, while
                        // a field set in the default keeps its value.
                        property.get(carouselElementModelDefault) ?: property.get(override)
                    }
                    constructor.callBy(arguments)
                } else {
                    override
                }
            } ?: carouselElementModelDefault

            DCCarouselInfo(carouselElementModel, style)
        }

        else -> null
    }

    if (info != null) {
        DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotDynamicData elementRef = ${elementRef}"}

        val elementUI = LocalElementUIContent.current
        // Each content entry becomes a slot that renders DCContent for the entry's string form, in
        // list order.
        val slots: List<@Composable () -> Unit> =
            elementContentArray.map { { DCContent(it.toString()) } }
        // element returns a composable for this info, which is invoked right away so it is emitted
        // here.
        elementUI.element(info, slots)()
    } else {
        DCLogger.log(LogLevel.Info) { "[UICORE] DCContent SlotDynamicData info null and elementRef = ${elementRef}"}
    }
}
