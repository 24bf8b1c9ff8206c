/*
 * Carries an input element's model and style for rendering, with a callback that receives the
 * changed value typed as Any.
 */
package com.quasatra.app.androiduicore.ui.element.leaf

import androidx.compose.runtime.Stable

import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.InputElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

@Stable
data class DCInputInfo(
    override val model: InputElementModel?,
    override val style: Style?,
    val onValueChange: (value: Any) -> Unit,
) : DCElementUIInfo
