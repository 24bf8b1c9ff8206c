/*
 * Returns a class's Kotlin primary constructor, throwing NullPointerException when it has none.
 */
package com.quasatra.app.androiduicore.presentation.element.distinctContent.content

import kotlin.reflect.KFunction
import kotlin.reflect.full.primaryConstructor

object KClassLookup {
    @JvmStatic
    fun <T : Any> lookup(clazz: Class<T>): KFunction<T> = clazz.kotlin.primaryConstructor!!
}
