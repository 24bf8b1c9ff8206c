package com.quasatra.app.androiduicore.misc

import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

/**
 * A new model whose values are [other]'s where set (non-null), else this one's; no [other] gives
 * this model.
 */
fun <T : Any> T.copyFrom(other: T?): T {
    other ?: return this
    val propertiesByName = this::class.memberProperties.associateBy { it.name }
    val constructor = this::class.primaryConstructor!!
    return constructor.callBy(constructor.parameters.associateWith { parameter ->
        val property = ParameterArgumentResolver.resolve(parameter, propertiesByName)
        property.getter.call(other) ?: property.getter.call(this)
    })
}
