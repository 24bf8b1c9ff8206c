package com.quasatra.app.androiduicore.misc

import coil.ImageLoader
import coil.intercept.Interceptor
import coil.request.ImageResult
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1

/** Finds the property a constructor parameter takes its value from (same name). */
object ParameterArgumentResolver {
    fun propertyFor(parameter: KParameter, propertiesByName: Map<String, KProperty1<*, *>>): KProperty1<*, *> =
        propertiesByName[parameter.name] ?: throw IllegalArgumentException("no property ${parameter.name}")
    @Suppress("UNCHECKED_CAST")
    fun resolve(parameter: KParameter, propertiesByName: Map<String, KProperty1<*, *>>): KProperty1<Any?, *> =
        propertyFor(parameter, propertiesByName) as KProperty1<Any?, *>
}

/** The image loader the design-cloud screens share. */
object ImageLoaderHolder {
    var imageLoader: ImageLoader? = null
}

/** The loader's step for design-cloud images; it passes each request on unchanged. */
class ImageTransformation {
    class Builder : Interceptor {
        override suspend fun intercept(chain: Interceptor.Chain): ImageResult = chain.proceed(chain.request)
    }
}
