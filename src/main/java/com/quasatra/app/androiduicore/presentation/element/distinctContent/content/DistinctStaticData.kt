/*
 * Renders an element whose layout is chosen by its reference string (Box, Row, Grid or Column),
 * with one child per entry of its content. It reads component state from composition locals and
 * picks the element's style and data model. It may merge that model with a shared properties model
 * through reflection, using the primary constructor from KClassLookup. The resulting layout info
 * goes to the renderer from LocalElementUIContent, together with one DCContent call per child
 * identifier.
 */
package com.quasatra.app.androiduicore.presentation.element.distinctContent.content

import androidx.compose.runtime.Composable
import com.quasatra.app.androiduicore.misc.ParameterArgumentResolver
import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent
import com.quasatra.app.androiduicore.presentation.element.DCContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCBoxInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCColumnInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCGridInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCRowInfo
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.BoxElementModel
import com.quasatra.app.morpheus.model.valueobject.ColumnElementModel
import com.quasatra.app.morpheus.model.valueobject.GridElementModel
import com.quasatra.app.morpheus.model.valueobject.RowElementModel
import com.quasatra.app.morpheus.model.valueobject.Style
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * elementId is the key for the element's model in the component data, while elementConfig supplies
 * the style id, the layout reference and the child content.
 */
@Composable
fun DistinctStaticData(elementConfig: ElementConfig, elementId: String) {
    val componentUIState = LocalComponentUIState.current
    // When the state holds no style under this id, style is null and is passed on as null to the
    // layout info.
    val style = componentUIState.style[elementConfig.styleId] as Style?
    val localElementUIContent = LocalElementUIContent.current
    val elementRef = elementConfig.elementRef
    DCLogger.log(LogLevel.Info) { "[UICORE] DCContent DistinctStaticData elementId = $elementId" }
    // A list is taken as the child identifiers; any other value logs a warning and its string form
    // becomes the only child, so a lone value "a" yields ["a"].
    val contentData: List<String> = when(val content = elementConfig.childElementContent) {
        is List<*> -> content as ArrayList<String>
        else -> { DCLogger.log(LogLevel.Warn) { "[UICORE] DCContent DistinctStaticData content has problem = $elementId" }; listOf(content.toString()) }
    }
    // This stays null unless elementRef matches one of the four names below exactly, which makes
    // the function return before drawing.
    var elementUIInfo: DCElementUIInfo? = null

    // When the element references a properties model, each constructor parameter takes the
    // element's own value and falls back to the referenced model's value.
    when (elementRef) {
        "Box" -> {
            // This is null when the data entry is missing or holds another model type.
            val initialBoxElementModel = componentUIState.data[elementId] as? BoxElementModel
            // The referenced model is looked up by the name held in the element's own model; if
            // none is found or its type differs, the element's own model is used unchanged.
            val boxElementModel = (componentUIState.properties?.get(initialBoxElementModel?.properties ?: "") as? BoxElementModel)?.let { properties ->
                if (initialBoxElementModel == null) return@let properties
                // This maps each member property by name, so each constructor parameter can be
                // matched to its property.
                val property = BoxElementModel::class
                    .memberProperties
                    .associateBy(KProperty1<out Any, *>::name)
                val constructor = KClassLookup.lookup(BoxElementModel::class.java)
                // Every parameter is passed explicitly, so constructor defaults never apply.
                constructor.callBy(constructor.parameters.associateWith { p ->
                    val memberProperty = ParameterArgumentResolver.resolve(p, property) as KProperty1<BoxElementModel, *>
                    // A non-null element value wins: null and 8 give 8, 4 and 8 give 4, and if
                    // both are null the parameter gets null.
                    memberProperty.get(initialBoxElementModel) ?: memberProperty.get(properties)
                })
            } ?: initialBoxElementModel
            elementUIInfo = DCBoxInfo(boxElementModel, style)
        }
        "Row" -> {
            val initialRowElementModel = componentUIState.data[elementId] as? RowElementModel
            val rowElementModel = (componentUIState.properties?.get(initialRowElementModel?.properties ?: "") as? RowElementModel)?.let { properties ->
                if (initialRowElementModel == null) return@let properties
                val property = RowElementModel::class
                    .memberProperties
                    .associateBy(KProperty1<out Any, *>::name)
                val constructor = KClassLookup.lookup(RowElementModel::class.java)
                constructor.callBy(constructor.parameters.associateWith { p ->
                    val memberProperty = ParameterArgumentResolver.resolve(p, property) as KProperty1<RowElementModel, *>
                    memberProperty.get(initialRowElementModel) ?: memberProperty.get(properties)
                })
            } ?: initialRowElementModel
            elementUIInfo = DCRowInfo(rowElementModel, style)
        }
        "Grid" -> {
            val initialGridElementModel = componentUIState.data[elementId] as? GridElementModel
            val gridElementModel = (componentUIState.properties?.get(initialGridElementModel?.properties ?: "") as? GridElementModel)?.let { properties ->
                if (initialGridElementModel == null) return@let properties
                val property = GridElementModel::class
                    .memberProperties
                    .associateBy(KProperty1<out Any, *>::name)
                val constructor = KClassLookup.lookup(GridElementModel::class.java)
                constructor.callBy(constructor.parameters.associateWith { p ->
                    val memberProperty = ParameterArgumentResolver.resolve(p, property) as KProperty1<GridElementModel, *>
                    memberProperty.get(initialGridElementModel) ?: memberProperty.get(properties)
                })
            } ?: initialGridElementModel
            elementUIInfo = DCGridInfo(gridElementModel, style)
        }
        "Column" -> {
            val initialColumnElementModel = componentUIState.data[elementId] as? ColumnElementModel
            val columnElementModel = (componentUIState.properties?.get(initialColumnElementModel?.properties ?: "") as? ColumnElementModel)?.let { properties ->
                if (initialColumnElementModel == null) return@let properties
                val property = ColumnElementModel::class
                    .memberProperties
                    .associateBy(KProperty1<out Any, *>::name)
                val constructor = KClassLookup.lookup(ColumnElementModel::class.java)
                constructor.callBy(constructor.parameters.associateWith { p ->
                    val memberProperty = ParameterArgumentResolver.resolve(p, property) as KProperty1<ColumnElementModel, *>
                    memberProperty.get(initialColumnElementModel) ?: memberProperty.get(properties)
                })
            } ?: initialColumnElementModel
            elementUIInfo = DCColumnInfo(columnElementModel, style)
        }
    }

    // For an unrecognised reference, only the default column info is logged and nothing is drawn.
    if (elementUIInfo == null) {
        DCLogger.log(LogLevel.Info) { "[UICORE] DCContent DynamicSelector defaultElementProps = ${DCColumnInfo()}" }
        return
    }
    DCLogger.log(LogLevel.Info) { "[UICORE] DCContent DistinctStaticData elementRef = $elementRef" }
    // element returns a composable that is invoked at once, and the children keep the order of
    // contentData.
    localElementUIContent.element(
        elementUIInfo,
        contentData.map { kid -> @Composable {
            DCContent(kid)
        } }
    )()
}
