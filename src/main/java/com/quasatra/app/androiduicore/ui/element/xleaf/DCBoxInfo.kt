/*
 * A box element's model and style, as the info an element provider draws from; both may be null.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.runtime.Stable
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.BoxElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

@Stable
data class DCBoxInfo(
    override val model: BoxElementModel?,
    override val style: Style?,
) : DCElementUIInfo
