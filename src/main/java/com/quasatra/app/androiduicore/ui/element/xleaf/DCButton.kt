/*
 * Turns a DCButtonInfo into a composable lambda that draws a clickable Box inside
 * DCStyleContainer, unless the model exists and is hidden. Tapping the box passes the model's
 * clickEvents to the info's onClick, and the box renders each given content lambda in list order.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.morpheus.model.valueobject.ButtonElementModel

@Composable
fun DCButton(
    model: ButtonElementModel?,
    onClick: (List<String>?) -> Unit = {},
    contentList: List<@Composable () -> Unit>? = emptyList(),
) {
    Box(
        modifier =
            Modifier.clickable {
                onClick(model?.clickEvents)
            },
    ) {
        contentList?.forEach {
            it.invoke()
        }
    }
}

@Composable
@Preview
fun DCButtonPreview() {
}

fun renderButtonElement(
    info: DCButtonInfo,
    contentList: List<@Composable () -> Unit>? = emptyList(),
): @Composable () -> Unit {
    val model = info.model
    val style = info.style
    val onClick = info.onClick
    // A null model still renders; only a model that is present and marked not visible yields an
    // empty lambda.
    if (model != null && !model.visible) {
        return {}
    }
    return {
        DCStyleContainer(style = style) {
            DCButton(model = model, onClick = onClick, contentList = contentList)
        }
    }
}
