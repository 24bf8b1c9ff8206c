/*
 * Loads one component's config in a coroutine on appScope and reports progress through a state
 * flow that goes Checking, Loading, then Ready or Failure. The fetched related config supplies the
 * component and its deps. The dep under the component's mainConfigId becomes the template, and
 * each data entry is decoded by decodeElement. The finished config is stored in the context before
 * the state turns Ready.
 */
package com.quasatra.app.morpheus.machine.infra.component

import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.machine.ContextBase
import com.quasatra.app.morpheus.machine.proccesor.DCMachine
import com.quasatra.app.morpheus.model.aggregate.DCComponentRaw
import com.quasatra.app.morpheus.model.aggregate.DCTemplateRaw
import com.quasatra.app.morpheus.misc.serializetion.json
import com.quasatra.app.morpheus.model.valueobject.BoxElementModel
import com.quasatra.app.morpheus.model.valueobject.ButtonElementModel
import com.quasatra.app.morpheus.model.valueobject.ColumnElementModel
import com.quasatra.app.morpheus.model.valueobject.GridElementModel
import com.quasatra.app.morpheus.model.valueobject.CarouselElementModel
import com.quasatra.app.morpheus.model.valueobject.DropdownElementModel
import com.quasatra.app.morpheus.model.valueobject.RowElementModel
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.IconElementModel
import com.quasatra.app.morpheus.model.valueobject.ImageElementModel
import com.quasatra.app.morpheus.model.valueobject.InputElementModel
import com.quasatra.app.morpheus.model.valueobject.LinkElementModel
import com.quasatra.app.morpheus.model.valueobject.TextElementModel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The machine below starts at Checking and switches to Loading as soon as its coroutine runs.
 */
sealed class ComponentState {
    object Checking : ComponentState()
    object Loading : ComponentState()
    object Ready : ComponentState()
    object Failure : ComponentState()
    object ExceedDepth : ComponentState()
}

/** A component with the template (its main config) that lays it out. */
class ComponentConfig(val componentRaw: DCComponentRaw, val template: DCTemplateRaw, val data: Map<String, Any?> = mapOf())

/**
 * Context of one component machine; error and config are written only by that machine's load
 * coroutine.
 */
class ComponentContext(
    override val id: String,
    override val appGlobal: AppGlobal,
    override val parent: String = "",
    override var error: String = "",
    override val timestamp: String = "",
) : ContextBase() {
    /**
     * Stays null until the load succeeds, and is set before the state becomes Ready.
     */
    var config: ComponentConfig? = null
}

/**
 * Loads a component and its template (component related); a component whose main config is not
 * a template among its deps fails.
 */
class ComponentMachine(appGlobal: AppGlobal, componentId: String) : DCMachine<ComponentState>(componentId) {
    override val context = ComponentContext(id = componentId, appGlobal = appGlobal)
    /**
     * Checking lasts only until the launched coroutine starts.
     */
    private val _machineState = MutableStateFlow<ComponentState>(ComponentState.Checking)
    override val machineState: StateFlow<ComponentState> = _machineState

    init {
        appScope.launch {
            _machineState.value = ComponentState.Loading
            // Every exception in this block lands in onFailure: a failed fetch, a missing
            // component, a failed cast or a malformed element.
            runCatching {
                val related = appGlobal.infraService.getComponentRelatedConfig(componentId)
                // A related config that comes back without its component fails the load with this
                // message.
                val component = related.component ?: throw Exception("no component $componentId")
                // The cast throws when the mainConfigId dep is absent or is not a DCTemplateRaw,
                // so such a component fails. An element whose type decodeElement doesn't know
                // becomes a null value and does not fail the load.
                ComponentConfig(component, related.deps[component.mainConfigId] as DCTemplateRaw, component.data.mapValues { decodeElement(it.value) })
            }.onSuccess {
                // Config is assigned before the state flips, so a collector that sees Ready can
                // already read it.
                context.config = it
                _machineState.value = ComponentState.Ready
            }.onFailure {
                // Keeps the exception's toString, which is its class name plus message.
                context.error = it.toString()
                _machineState.value = ComponentState.Failure
            }
        }
    }
}

/** An element's model decoded by its element type; a type with no model built yet gives null. */
internal fun decodeElement(data: JsonObject): ElementModel? {
    // The match is case-sensitive, so "text" gives null. A missing key gives null, and JsonNull
    // reads as "null" and also gives null. An object or array value makes jsonPrimitive throw.
    val serializer = when (data["elementType"]?.jsonPrimitive?.content) {
        "Text" -> TextElementModel.serializer()
        "Image" -> ImageElementModel.serializer()
        "Icon" -> IconElementModel.serializer()
        "Input" -> InputElementModel.serializer()
        "Link" -> LinkElementModel.serializer()
        "Button" -> ButtonElementModel.serializer()
        "Box" -> BoxElementModel.serializer()
        "Row" -> RowElementModel.serializer()
        "Column" -> ColumnElementModel.serializer()
        "Grid" -> GridElementModel.serializer()
        "Carousel" -> CarouselElementModel.serializer()
        "Dropdown" -> DropdownElementModel.serializer()
        else -> return null
    }
    // Uses the shared json, so extra keys are skipped. A field of the wrong shape throws, and that
    // fails the component's load.
    return json.decodeFromJsonElement(serializer, data)
}
