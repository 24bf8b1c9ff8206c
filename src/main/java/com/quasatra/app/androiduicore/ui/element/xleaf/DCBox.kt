/*
 * Renders a box element as a styled container whose layout depends on how many child composables
 * it gets. Two or more children are stacked top-down in a full-width Column, and the style layout
 * context is marked as collapsed. Zero or one child goes into a plain Box, with collapse turned
 * off. renderBoxElement turns box info into a composable lambda, honouring the model's visibility
 * and wrapping the box in DCHref.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quasatra.app.androiduicore.presentation.context.DCStyleContextProvider
import com.quasatra.app.androiduicore.presentation.context.LocalDCStyleLayoutContext
import com.quasatra.app.androiduicore.presentation.hoc.href.DCHref
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.ui.element.leaf.DCTextInfo
import com.quasatra.app.morpheus.model.valueobject.BoxElementModel
import com.quasatra.app.morpheus.model.valueobject.Color
import com.quasatra.app.morpheus.model.valueobject.Style
import com.quasatra.app.morpheus.model.valueobject.TextElementModel
import com.quasatra.app.morpheus.model.valueobject.TextStyle

@Composable
fun DCBox(
    info: DCBoxInfo,
    contentList: List<@Composable () -> Unit>? = emptyList(),
) {
    val (model, style) = info

    // The isNullOrEmpty check also smart-casts the list to non-null so that size can be read. Only
    // lists with at least two entries take this branch: two children give a Column, one child
    // gives a Box.
    if (!contentList.isNullOrEmpty() && contentList.size > 1) {
        // Copying the current layout context keeps every inherited field and changes only collapse
        // for the descendants.
        DCStyleContextProvider(
            styleLayoutMeta = LocalDCStyleLayoutContext.current.copy(
                collapse = true,
            ),
        ) {
            DCStyleContainer(
                style = style
            ) {
                // 多个元素竖着排
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    contentList.forEach { it() }
                }
            }
        }
    } else {
        DCStyleContextProvider(
            styleLayoutMeta = LocalDCStyleLayoutContext.current.copy(
                collapse = false,
            ),
        ) {
            // 默认只有一个元素
            DCStyleContainer(
                style = style
            ) {
                Box {
                    // A null or empty list still renders an empty Box inside the styled container.
                    contentList?.forEach { it() }
                }
            }
        }
    }
}

@SuppressLint("NewApi")
@Composable
@Preview
fun DCBoxPreview() {

    val textStyle =
        TextStyle(
            fontSize = 14.0,
            color = Color(
                value = "#c5484e"
            ),
            fontWeight = 600.0

        )
    val style = Style(textStyle = textStyle)

    val modelText =
        TextElementModel(value = "this a text with box")

    DCTextInfo(
        style, modelText
    )


    DCBoxInfo(
        model = BoxElementModel(),
        style = style
    )
}


// 渲染 BoxElement
fun renderBoxElement(
    info: DCBoxInfo,
    contentList: List<@Composable () -> Unit>? = emptyList(), // 子元素内容
): @Composable () -> Unit {
    // A null model or a null visible flag counts as visible.
    val visible = info.model?.visible ?: true
    // A hidden element yields a no-op composable, so callers can invoke the result
    // unconditionally.
    if (!visible) return { Unit }

    return {
        // DCHref receives the same model, possibly null, and wraps the whole box.
        DCHref(info.model) {
            DCBox(
                info = info,
                contentList = contentList,
            )
        }
    }
}
