/*
 * Builds the composable for a link element: renderLinkElement returns an empty lambda for hidden
 * links, otherwise one that draws DCLink inside a DCStyleContainer using the info's style. DCLink
 * centers the given content in a clickable box and, on click, logs the link and passes its href to
 * the info's onClick callback.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

@Composable
fun DCLink(
    info: DCLinkInfo,
    contentList: List<@Composable () -> Unit> = emptyList()
) {
    // Extract link data from the model
    val href = info.model?.href
    // Target is only logged; the click callback receives href alone, and both are null when the
    // model is null.
    val target = info.model?.target

    Box(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .clickable {
                DCLogger.log(LogLevel.Verbose) { "Link clicked: href=$href, target=$target" }
                info.onClick.invoke(href)
            },
        contentAlignment = Alignment.Center
    ) {
        // Box stacks children, so each composable is centered and drawn over the previous one in
        // list order; an empty list leaves an empty clickable box.
        contentList.forEach { composable ->
            composable.invoke()
        }
    }
}

@Composable
@Preview
fun DCLinkPreview() {
}

fun renderLinkElement(
    info: DCLinkInfo,
    contentList: List<@Composable () -> Unit> = emptyList(),
): @Composable () -> Unit {
    // Hidden links render nothing
    val modelElement = info.model
    // Only an explicit false hides the link; a null model or null visibility still renders.
    if (modelElement?.visible == false) return {}
    return {
        DCStyleContainer(
            style = info.style
        ) {
            DCLink(
                info,
                contentList
            )
        }
    }
}
