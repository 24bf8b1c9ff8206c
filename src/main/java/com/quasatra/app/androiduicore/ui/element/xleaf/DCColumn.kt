/*
 * Renders a vertical column of composable children from a model-and-style description.
 * renderColumnElement returns a lambda that renders nothing for a hidden model and otherwise wraps
 * DCColumn in DCHref. DCColumn reads LocalDCStyleLayoutContext inside DCStyleContainer's content
 * and passes it to getColumnFormatMeta to pick the vertical arrangement and horizontal alignment.
 * Children are drawn in list order with fixed vertical gaps between them.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quasatra.app.androiduicore.presentation.context.LocalDCStyleLayoutContext
import com.quasatra.app.androiduicore.presentation.hoc.href.DCHref
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer

@Composable
fun DCColumn(
    info: DCColumnInfo,
    contentList: List<@Composable () -> Unit> = emptyList(),
) {
    val model = info.model
    val style = info.style
    // A missing model or gap gives 0, so children sit flush against each other.
    val gap = (model?.gap?.vertical ?: 0).dp
    run {
        model?.gap?.horizontal ?: 0
    }.dp
    // Without a model the element type passed to DCStyleContainer defaults to "Column".
    val elementType = model?.elementType ?: "Column"
    DCStyleContainer(
        elementType = elementType,
        style = style
    ) {
        val styleLayoutContext = LocalDCStyleLayoutContext.current
        // Remember is keyed on the element type, justify and items in the style context, so the
        // layout is computed again whenever any of them changes.
        val columnFormatMeta = remember(
            styleLayoutContext.elementType,
            styleLayoutContext.justify,
            styleLayoutContext.items
        ) {
            getColumnFormatMeta(
                styleLayoutContext.elementType,
                styleLayoutContext.justify,
                styleLayoutContext.items
            )
        }
        val modifier = Modifier.fillMaxHeight().fillMaxWidth()
        val scrollableModifier = modifier.scrollEnabled(false)
        Column(
            modifier = scrollableModifier,
            verticalArrangement = columnFormatMeta.mainAxis,
            horizontalAlignment = columnFormatMeta.crossAxis
        ) {
            // Content items separated by spacers of the vertical gap
            contentList.forEachIndexed {
                    index, item ->
                item()
                // The spacer goes only between items, so n items get n − 1 gaps. Three items with
                // an 8 dp gap get two spacers, 16 dp in all, and an empty list draws nothing.
                if (index != contentList.size - 1) {
                    Spacer(modifier = Modifier.height(gap))
                }

            }

        }
    }
}

@Composable
@Preview
fun DCColumnPreview() {
}

/**
 * Unknown or null values fall back to Top and Start.
 */
private fun getColumnFormatMeta(
    elementType: String?,
    dcJustify: String?,
    dcItems: String?
): DCColumnLayout {
    // For "Row" the two keys swap roles: items sets the vertical arrangement and justify sets the
    // horizontal alignment. For example, justify "end" with items "center" gives Center and End.
    if (elementType == "Row") {
        val mainAxis = when (dcItems) {
            "center" -> Arrangement.Center
            "end" -> Arrangement.Bottom
            else -> Arrangement.Top
        }
        val crossAxis = when (dcJustify) {
            "end" -> Alignment.End
            "center" -> Alignment.CenterHorizontally
            else -> Alignment.Start
        }
        return DCColumnLayout(mainAxis, crossAxis)
    }
    // For any other type, justify sets the vertical distribution, including the spacing modes
    // between, around and evenly, and items sets the horizontal alignment.
    val mainAxis = when (dcJustify) {
        "start" -> Arrangement.Top
        "center" -> Arrangement.Center
        "end" -> Arrangement.Bottom
        "between" -> Arrangement.SpaceBetween
        "around" -> Arrangement.SpaceAround
        "evenly" -> Arrangement.SpaceEvenly
        else -> Arrangement.Top
    }
    val crossAxis = when (dcItems) {
        "end" -> Alignment.End
        "center" -> Alignment.CenterHorizontally
        else -> Alignment.Start
    }
    return DCColumnLayout(mainAxis, crossAxis)
}

/**
 * Visibility is checked once, when the lambda is built, and not each time it is invoked.
 */
fun renderColumnElement(
    info: DCColumnInfo,
    contentList: List<@Composable () -> Unit> = emptyList(),
): @Composable () -> Unit {
    val (model, style) = info
    // A null model counts as visible, so only an explicit visible = false yields an empty
    // composable.
    if (model != null && !model.visible) {
        return {
        }
    }
    return {
        // DCHref receives the model, which may be null, and wraps the whole column.
        DCHref(info.model) {
            DCColumn(info = info, contentList = contentList)
        }
    }
}
