/*
 * Bundles the button model, its style and a click callback into one stable value, which
 * renderButtonElement reads to build the button.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.runtime.Stable
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.ButtonElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

@Stable
data class DCButtonInfo(
    override val model: ButtonElementModel?,
    override val style: Style?,
    /**
     * 点击事件：参数是ButtonElementModel中的clickEvents，model为空时为null
     */
    val onClick: (List<String>?) -> Unit = {},
) : DCElementUIInfo
