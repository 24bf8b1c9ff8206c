/*
 * Text and image element infos for element providers to draw from; DCTextInfo's constructor takes
 * the style before the model, while DCImageInfo takes the model first with an optional style.
 */
package com.quasatra.app.androiduicore.ui.element.leaf

import androidx.compose.runtime.Stable
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.ImageElementModel
import com.quasatra.app.morpheus.model.valueobject.Style
import com.quasatra.app.morpheus.model.valueobject.TextElementModel

@Stable
data class DCTextInfo(
    override val style: Style?,
    override val model: TextElementModel?,
) : DCElementUIInfo

@Stable
data class DCImageInfo(
    override val model: ImageElementModel?,
    override val style: Style? = null,
) : DCElementUIInfo
