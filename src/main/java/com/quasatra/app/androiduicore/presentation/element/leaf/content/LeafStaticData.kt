/*
 * Turns a static leaf element's configuration into a UI info object and draws it with the content
 * renderer from LocalElementUIContent. LeafStaticData looks up the style by styleId and picks a
 * branch by elementRef. It reads the element's own model from the component's data and a shared
 * template from the component's properties, using the model's properties field as the key. The
 * private merge helper then fills gaps in the model from the template by reflection. Only an
 * unrecognised elementRef ends rendering without drawing anything.
 */
package com.quasatra.app.androiduicore.presentation.element.leaf.content

import androidx.compose.runtime.Composable

import com.quasatra.app.androiduicore.presentation.context.LocalElementUIContent
import com.quasatra.app.androiduicore.presentation.element.utils.ElementConfig
import com.quasatra.app.androiduicore.presentation.infra.component.LocalComponentUIState
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.androiduicore.ui.element.leaf.DCIconInfo
import com.quasatra.app.androiduicore.ui.element.leaf.DCImageInfo
import com.quasatra.app.androiduicore.ui.element.leaf.DCInputInfo
import com.quasatra.app.androiduicore.ui.element.leaf.DCTextInfo
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.model.valueobject.IconElementModel
import com.quasatra.app.morpheus.model.valueobject.ImageElementModel
import com.quasatra.app.morpheus.model.valueobject.InputElementModel
import com.quasatra.app.morpheus.model.valueobject.TextElementModel

import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

/**
 * Displays a single leaf element built from static data.
 */
@Composable
fun LeafStaticData(
    elementConfig: ElementConfig,
    elementId: String,
) {
    DCLogger.log(
        logLevel = LogLevel.Info,
        msgLambda = { "[UICORE] DCContent LeafStaticData elementId = $elementId" }
    )

    val componentState = LocalComponentUIState.current
    val style = componentState.style[elementConfig.styleId]

    val elementRef = elementConfig.elementRef
    // Every branch follows the same pattern for its own model type. The as? casts turn a missing
    // or mismatched entry into null instead of throwing.
    val element: DCElementUIInfo? = when (elementRef) {
        "Image" -> {
            val model = componentState.data[elementId] as? ImageElementModel
            val properties = model?.properties ?: ""
            val element = componentState.properties?.get(properties) as? ImageElementModel
            // There are three outcomes: with both present, the model's non-null values override
            // the template's; with only a template, the template is used; with no template, the
            // model is used as is, possibly null.
            val data = element?.let {
                if (model != null) merge(model, it, ImageElementModel::class) else it
            } ?: model
            DCImageInfo(data, style)
        }
        "Text" -> {
            val model = componentState.data[elementId] as? TextElementModel
            val properties = model?.properties ?: ""
            val element = componentState.properties?.get(properties) as? TextElementModel
            val data = element?.let {
                if (model != null) merge(model, it, TextElementModel::class) else it
            } ?: model

            DCTextInfo(style, data)
        }

        "Icon" -> {
            val model = componentState.data[elementId] as? IconElementModel
            val properties = model?.properties ?: ""
            val element = componentState.properties?.get(properties) as? IconElementModel
            val data = element?.let {
                if (model != null) merge(model, it, IconElementModel::class) else it
            } ?: model

            // Icon and Input infos are given an empty trailing lambda, so no action is wired up
            // here.
            DCIconInfo(data, style) {}
        }
        "Input" -> {
            val model = componentState.data[elementId] as? InputElementModel
            val properties = model?.properties ?: ""
            val element = componentState.properties?.get(properties) as? InputElementModel
            val data = element?.let {
                if (model != null) merge(model, it, InputElementModel::class) else it
            } ?: model

            DCInputInfo(data, style) {}
        }
        else -> null
    }
    // Only the else branch yields null. A known elementRef whose data ended up null still builds
    // an info object and reaches the renderer.
    if (element == null) {
        DCLogger.log(
            logLevel = LogLevel.Info,
            msgLambda = { "[UICORE] DCContent LeafStaticData element is null" }
        )
        return
    } else {
        DCLogger.log(
            logLevel = LogLevel.Info,
            msgLambda = { "[UICORE] DCContent SingleStaticData elementRef = $elementRef" }
        )
        val elementContent = LocalElementUIContent.current
        // element returns a composable lambda for this info, and invoking it here composes it
        // within this call.
        val composed = elementContent.element(element)
        composed()
    }
}

/**
 * Builds a new instance through the primary constructor, taking each property
 * from [base] and falling back to [fallback] where the base value is null.
 */
private inline fun <T : Any> merge(base: T, fallback: T, kClass: KClass<T>): T {
    // Constructor parameters are matched to member properties by name. Any parameter without a
    // same-named property makes the !! below throw.
    val propertiesByName = kClass.memberProperties.associateBy { it.name }
    // A class with no primary constructor makes this throw.
    val constructor = kClass.primaryConstructor!!
    val arguments = constructor.parameters.associateWith { parameter ->
        val property = propertiesByName[parameter.name]!!
        // Example: base has text = null and color = "red", and fallback has text = "Hi" and color
        // = "blue", giving text "Hi" and color "red". A value that is null in both stays null, and
        // callBy rejects that for a non-nullable parameter.
        property.get(base) ?: property.get(fallback)
    }
    // Every parameter is passed explicitly, so constructor default values are never used.
    return constructor.callBy(arguments)
}
