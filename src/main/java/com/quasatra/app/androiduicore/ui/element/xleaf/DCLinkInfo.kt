/*
 * Bundles a link's optional model and style, as DCElementUIInfo, with an onClick callback that
 * DCLink calls with the model's href, possibly null.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.runtime.Stable
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.LinkElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

@Stable
data class DCLinkInfo(
    override val model: LinkElementModel? = null,
    override val style: Style? = null,
    val onClick: (Any?) -> Unit,
) : DCElementUIInfo
