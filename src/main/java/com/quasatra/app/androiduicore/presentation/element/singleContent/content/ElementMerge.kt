/*
 * Builds a copy of an element model by calling its primary constructor, giving each parameter this
 * model's same-named property or, when that is null, the fallback's.
 */
package com.quasatra.app.androiduicore.presentation.element.singleContent.content

import com.quasatra.app.morpheus.model.valueobject.ElementModel
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

/** A copy whose null values are taken from [fallback] (the shared properties entry). */
@Suppress("UNCHECKED_CAST")
fun <T : ElementModel> T.merge(fallback: T): T {
    val kClass = this::class
    val propertiesByName = kClass.memberProperties.associateBy { it.name }
    val constructor = kClass.primaryConstructor!!
    return constructor.callBy(constructor.parameters.associateWith { parameter ->
        val property = propertiesByName[parameter.name]!! as kotlin.reflect.KProperty1<Any, *>
        // Only null falls back, so a false, zero or empty value here is kept; null in both leaves
        // the parameter null.
        property.get(this) ?: property.get(fallback)
    })
}
