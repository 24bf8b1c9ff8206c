/*
 * Draws a Box, Row or Column container whose children repeat over a static item list. The
 * container model comes from uiState.data. When uiState.properties holds a model of the same type
 * under the key named by that model's properties field, the two are merged by reflection, with
 * data-side values winning. That model and the style picked by styleId go into a UI info, drawn by
 * the renderer from localElementUIContent with one DCContent per child id.
 */
package com.quasatra.app.androiduicore.presentation.element.duplicateContent.content

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.misc.ParameterArgumentResolver
import com.quasatra.app.androiduicore.presentation.context.localElementUIContent
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.distinctContent.content.KClassLookup
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.infra.component.localComponentUIState
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCBoxInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCColumnInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCRowInfo
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.BoxElementModel
import com.quasatra.app.morpheus.model.valueobject.ColumnElementModel
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.Items
import com.quasatra.app.morpheus.model.valueobject.RowElementModel
import com.quasatra.app.morpheus.model.valueobject.Style
import kotlin.reflect.full.memberProperties

@Composable
fun DuplicateStaticData(elementConfig: ElementConfig, elementId :String) {
    val uiState = localComponentUIState.current
    // Style comes from uiState.style by this id; a missing entry gives a null style, which is
    // still passed on to the UI info.
    val styleId = elementConfig.styleId
    DCLogger.log(logLevel = LogLevel.Info, msgLambda = { "[UICORE] DCContent DuplicateStaticData elementId = $elementId" })

    // staticElementModel ends up as the model given to the UI info, while dynamicElementModel
    // holds the properties-side model and, after a merge, the merged copy.
    var staticElementModel: ElementModel? = null
    var dynamicElementModel: ElementModel? = null

    // style
    val style = uiState.style[styleId] as Style?

    val items = elementConfig.childElementItems
    val childElementContent = elementConfig.childElementContent
    // Child ids are childElementContent and item joined by a colon, in item order with repeats
    // kept: content card and items a, b give card:a and card:b.
    val allElementId = mutableListOf<String>()
    if (items is Items.Static) {
        items.value.forEach { item ->
            allElementId.add("${childElementContent}:${item}")
        }
    } else {
        // For non-static items the id list stays empty, so the container below is still drawn,
        // only with no children.
        DCLogger.log(logLevel = LogLevel.Warn, msgLambda = { "[UICORE] DCContent DuplicateStaticData content has problem = $elementId" })
    }

    // elementModel
    val elementRef = elementConfig.elementRef
    var uiInfo: DCElementUIInfo? = null
    // Only these three refs set uiInfo; each branch repeats the same lookup and merge with its own
    // model type.
    when (elementRef) {
        "Box" -> {
            staticElementModel = uiState.data[elementId] as? BoxElementModel
            val propertiesKey = staticElementModel?.properties ?: ""
            dynamicElementModel = uiState.properties?.get(propertiesKey) as? BoxElementModel

            // With both models present, each field takes the data-side value unless it is null,
            // else the properties-side one: data padding null and color red with properties
            // padding 8 give padding 8 and color red. With only the properties model it is used as
            // is; with only the data model no merge happens.
            if (dynamicElementModel != null) {
                if (staticElementModel != null) {
                    val staticProperties = BoxElementModel::class.memberProperties.associateBy { it.name }
                    val ctor = KClassLookup.lookup(BoxElementModel::class.java)
                    // Every constructor parameter gets an entry, so when both sides are null
                    // callBy receives an explicit null rather than using a parameter default.
                    val args = ctor.parameters.associateWith { param ->
                        val mp = ParameterArgumentResolver.resolve(param, staticProperties)
                        mp.get(staticElementModel) ?: mp.get(dynamicElementModel)
                    }
                    dynamicElementModel = ctor.callBy(args)
                }
                // Pointing staticElementModel at the result lets the single cast below cover the
                // merged, properties-only and data-only cases alike.
                staticElementModel = dynamicElementModel
            }
            uiInfo = DCBoxInfo(
                model = staticElementModel as? BoxElementModel,
                style = style
            )
        }
        "Row" -> {
            // Same steps as Box, typed as RowElementModel, so a model of another type in data or
            // properties counts as absent.
            staticElementModel = uiState.data[elementId] as? RowElementModel
            val propertiesKey = staticElementModel?.properties ?: ""
            dynamicElementModel = uiState.properties?.get(propertiesKey) as? RowElementModel

            if (dynamicElementModel != null) {
                if (staticElementModel != null) {
                    val staticProperties = RowElementModel::class.memberProperties.associateBy { it.name }
                    val ctor = KClassLookup.lookup(RowElementModel::class.java)
                    val args = ctor.parameters.associateWith { param ->
                        val mp = ParameterArgumentResolver.resolve(param, staticProperties)
                        mp.get(staticElementModel) ?: mp.get(dynamicElementModel)
                    }
                    dynamicElementModel = ctor.callBy(args)
                }
                staticElementModel = dynamicElementModel
            }
            uiInfo = DCRowInfo(
                model = staticElementModel as? RowElementModel,
                style = style
            )
        }
        "Column" -> {
            staticElementModel = uiState.data[elementId] as? ColumnElementModel
            val propertiesKey = staticElementModel?.properties ?: ""
            dynamicElementModel = uiState.properties?.get(propertiesKey) as? ColumnElementModel

            if (dynamicElementModel != null) {
                if (staticElementModel != null) {
                    val staticProperties = ColumnElementModel::class.memberProperties.associateBy { it.name }
                    val ctor = KClassLookup.lookup(ColumnElementModel::class.java)
                    val args = ctor.parameters.associateWith { param ->
                        val mp = ParameterArgumentResolver.resolve(param, staticProperties)
                        mp.get(staticElementModel) ?: mp.get(dynamicElementModel)
                    }
                    dynamicElementModel = ctor.callBy(args)
                }
                staticElementModel = dynamicElementModel
            }
            uiInfo = DCColumnInfo(
                model = staticElementModel as? ColumnElementModel,
                style = style
            )
        }
    }

    // uiInfo is null only when elementRef matched none of the branches; the function then returns
    // without drawing anything.
    if (uiInfo == null) {
        DCLogger.log(
            logLevel = LogLevel.Info,
            msgLambda = {
                "[UICORE] DCContent DuplicateStaticData uiInfo == null"
            }
        )
        return
    }

    DCLogger.log(logLevel = LogLevel.Info, msgLambda = { "[UICORE] DCContent DuplicateStaticData elementRef = $elementRef" })
    // The renderer gets the UI info and one composable per child id, each drawing DCContent for
    // that id; the function it returns is invoked at once in this composition.
    localElementUIContent.current.element(uiInfo, allElementId.map { kid -> @Composable { DCContent(kid) } })()
}
