/*
 * Sets up the composition locals shared at the platform root. On each composition it builds a Coil
 * ImageLoader with ImageTransformation registered and stores it in ImageLoaderHolder. It then
 * provides the element and scaffold UI providers to its content.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext

import com.quasatra.app.androiduicore.ui.element.ElementUIProvider
import com.quasatra.app.androiduicore.ui.scaffold.ScaffoldUIProvider

import coil.ComponentRegistry
import coil.ImageLoader
import com.quasatra.app.androiduicore.misc.ImageLoaderHolder

import com.quasatra.app.androiduicore.misc.ImageTransformation

/**
 *
 * @Description: 平台根节点的通用[CompositionLocalProvider]。
 *
 */

val LocalElementUIContent = compositionLocalOf<ElementUIProvider> {
    // Both locals have no default, so reading either one outside ProvidesDCCommonCompositionLocals
    // throws.
    error("LocalElementUIContent error")
}

val LocalScaffoldUIContent = compositionLocalOf<ScaffoldUIProvider> {
    error("LocalScaffoldUIContent error")
}

@Composable
fun ProvidesDCCommonCompositionLocals(
    elementUIContent: ElementUIProvider,
    scaffoldUIContent: ScaffoldUIProvider,
    content: @Composable () -> Unit
) {
    // 图片加载器初始化，并设为全局共享实例
    val coilContext = LocalContext.current
    val imageLoaderBuilder = ImageLoader.Builder(coilContext)
    val componentsBuilder = ComponentRegistry.Builder()
    // The ImageTransformation builder is added to the registry before the registry is built and
    // passed to the loader builder.
    componentsBuilder.add(ImageTransformation.Builder())
    imageLoaderBuilder.components(componentsBuilder.build())
    val defaultImageLoader = imageLoaderBuilder.build()
    // The assignment locks the ImageLoaderHolder class object, so it is serialized with any other
    // code that locks the same object.
    synchronized(ImageLoaderHolder::class.java) {
        ImageLoaderHolder.imageLoader = defaultImageLoader
    }
    CompositionLocalProvider(
        LocalElementUIContent provides elementUIContent,
        LocalScaffoldUIContent provides scaffoldUIContent
    ) {
        content()
    }
}
