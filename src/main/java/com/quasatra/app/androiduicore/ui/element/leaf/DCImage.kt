/*
 * Renders an image element model with Coil's AsyncImage: the source becomes a URL, decoding is
 * capped at the screen's pixel size, and the model's width, height and ratio props become size
 * modifiers. renderDCImage checks visibility and returns a lambda that wraps DCImage in
 * DCStyleContainer and DCHref.
 */
package com.quasatra.app.androiduicore.ui.element.leaf

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size

import com.quasatra.app.androiduicore.presentation.hoc.href.DCHref
import com.quasatra.app.androiduicore.presentation.style.DCStyleContainer
import com.quasatra.app.androiduicore.presentation.style.dpToPx
import com.quasatra.app.morpheus.model.valueobject.FillDisplayProp
import com.quasatra.app.morpheus.model.valueobject.FixDisplayProp
import com.quasatra.app.morpheus.model.valueobject.ImageElementModel

@Composable
fun DCImage(
    info: DCImageInfo,
    modifier: Modifier = Modifier
    ) {
    info.apply {
        val context = LocalContext.current
        val configuration = LocalConfiguration.current
        // Both screen dimensions go through dpToPx, so Coil is asked to decode at no more than one
        // screen's pixels, whatever the layout size.
        val imageRequestedSize = dpToPx(configuration.screenWidthDp.dp).toInt()
        val imageRequestedSizeHeight =
            dpToPx(configuration.screenHeightDp.dp).toInt()
        // Sources without an http(s) scheme (e.g. protocol-relative) get "https:" prepended
        val finalSrc = model?.src?.let {
            if (it.startsWith("http")) it else "https:$it"
        }
        val imageRequest = ImageRequest.Builder(context)
            .data(finalSrc)
            .size(
                Size(
                    Dimension.Pixels(imageRequestedSize),
                    Dimension.Pixels(imageRequestedSizeHeight)
                )
            )
            .build()
        val displayWidth = model?.displayWidth
        // Fill stretches to the parent's maximum and Fix uses its value as dp; any other or null
        // prop adds no constraint. Height below follows the same rule.
        val displayWidthModifier = when (displayWidth) {
            is FillDisplayProp -> Modifier.fillMaxWidth()
            is FixDisplayProp -> Modifier.width(displayWidth.value.dp)
            else -> Modifier
        }
        val displayHeight = model?.displayHeight
        val displayHeightModifier = when (displayHeight) {
            is FillDisplayProp -> Modifier.fillMaxHeight()
            is FixDisplayProp -> Modifier.height(displayHeight.value.dp)
            else -> Modifier
        }
        // A ratio of 2 makes the width twice the height; a null model or ratio leaves the ratio
        // unset.
        val ratioModifier = model?.ratio?.let { Modifier.aspectRatio(it.toFloat()) } ?: Modifier
        // The caller's modifier comes first, then width, height and ratio. The trailing
        // fillMaxWidth can only fill what earlier constraints allow, so a fixed width still sets
        // the final width. A missing alt gives an empty description.
        AsyncImage(
            model = imageRequest,
            contentDescription = model?.alt ?: "",
            contentScale = ContentScale.FillWidth,
            modifier = modifier
                .then(displayWidthModifier)
                .then(displayHeightModifier)
                .then(ratioModifier)
                .fillMaxWidth(),
        )
    }
}

@Preview
@Composable
fun DCImagePreview() {
    val sampleRichTextModel = ImageElementModel(
        src = "https://finalspaceapi.com/api/character/avatar/gary_goodspeed.png"
    )
    DCImage(
        DCImageInfo(sampleRichTextModel),
    )
}

fun renderDCImage(
    info: DCImageInfo,
    modifier: Modifier = Modifier
): @Composable () -> Unit {
    // Only an explicit false hides the image; a null model or null visible still renders it.
    return if(info.model?.visible == false) {
        {}
    } else {
        {
            DCStyleContainer(style = info.style) {
                DCHref(info.model) {
                    DCImage(info, modifier)
                }
            }
        }
    }
}
