/*
 * Renders an element whose content is resolved from the component UI state while composing. It
 * reads the config's child content, element reference and style, then builds box info from the
 * element's data model and its named property set. That info, plus one composable per child id
 * that draws DCContent for that id, goes to the element renderer taken from LocalElementUIContent.
 */
package com.quasatra.app.androiduicore.presentation.element.singleContent.content

import androidx.compose.runtime.Composable

import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.androiduicore.ui.element.xleaf.DCBoxInfo
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.BoxElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

@Composable
fun SingleDynamicData(elementConfig: ElementConfig, elementId: String)
{
    DCLogger.log(LogLevel.Info){"[UICORE] DCContent SingleDynamicData elementId = $elementId"}
    val uiState = LocalComponentUIState.current
    val componentId = uiState.id
    val childElementContent: Any? =
        elementConfig.childElementContent

    val elementRef = elementConfig.elementRef
    // The style is looked up in the component's style map by the config's style id; a missing
    // entry passes a null style to DCBoxInfo.
    val style = uiState.style[elementConfig.styleId] as Style?;

    // A list is used as the children ids; any other value is a single child id
    val contents: List<*> =
        if (childElementContent is List<*>) childElementContent as ArrayList<*>
        else listOf(childElementContent.toString())

    // Only the "Box" reference produces info; any other value leaves info null, so the element is
    // only logged and nothing is drawn.
    val info =when(elementRef){
        "Box" -> {
            val anyElementModel = uiState.data[elementId] as? BoxElementModel
            val propertySetKey = anyElementModel?.properties ?: ""
            val propertySet = uiState.properties?.get(propertySetKey)
            // Values of the element's own model win over those of its property set
            val boxModel = (propertySet as? BoxElementModel)?.let {
                // With no element model, the property set is used alone; if the property set is
                // not a box model, the element model is used unchanged, possibly null.
                anyElementModel?.merge(it) ?: it
            } ?: anyElementModel
            DCBoxInfo(
                model = boxModel,
                style = style
            )
        }
        else -> {
            null
        }
    }

    if (info == null) {
        DCLogger.log(LogLevel.Info) {
            ("[UICORE] DCContent SingleDynamicData info null and elementRef = $elementRef")
        }
    } else {
        DCLogger.log(LogLevel.Info) {
            ("[UICORE] DCContent SingleDynamicData elementRef = $elementRef")
        }
        // element(...) returns a composable, and the trailing () invokes it at once so the box and
        // its wrapped children are drawn here.
        LocalElementUIContent.current.element(
            info = info,

            contents = contents.map{
                @Composable { DCContent(elementId = it.toString()) }
            }
        )()
    }
}
