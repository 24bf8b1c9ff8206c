package com.quasatra.app.androiduicore.ui.element.xleaf

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.morpheus.model.valueobject.ColumnElementModel
import com.quasatra.app.morpheus.model.valueobject.GridElementModel
import com.quasatra.app.morpheus.model.valueobject.RowElementModel
import com.quasatra.app.morpheus.model.valueobject.Style

/** A row element to draw: its model and style. */
@Stable
data class DCRowInfo(
    override val model: RowElementModel? = null,
    override val style: Style? = null,
) : DCElementUIInfo

/** A column element to draw: its model and style. */
@Stable
data class DCColumnInfo(
    override val model: ColumnElementModel? = null,
    override val style: Style? = null,
) : DCElementUIInfo

/** A grid element to draw: its model and style. */
@Stable
data class DCGridInfo(
    override val model: GridElementModel? = null,
    override val style: Style? = null,
) : DCElementUIInfo

/** A row's main-axis arrangement and cross-axis alignment. */
data class DCRowLayout(val mainAxis: Arrangement.Horizontal, val crossAxis: Alignment.Vertical)

/** A column's main-axis arrangement and cross-axis alignment. */
data class DCColumnLayout(val mainAxis: Arrangement.Vertical, val crossAxis: Alignment.Horizontal)
