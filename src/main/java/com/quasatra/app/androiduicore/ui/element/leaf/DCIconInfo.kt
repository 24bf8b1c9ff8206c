/*
 * Holds the optional icon model and style with a click callback that defaults to a no-op lambda
 * rather than null, so clicks do nothing until a handler is given.
 */
package com.quasatra.app.androiduicore.ui.element.leaf

import androidx.compose.runtime.Stable
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.IconElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

@Stable
data class DCIconInfo(
    override val model: IconElementModel? = null,
    override val style: Style? = null,
    val onClick: ((Any?) -> Unit)? = {}
) : DCElementUIInfo
