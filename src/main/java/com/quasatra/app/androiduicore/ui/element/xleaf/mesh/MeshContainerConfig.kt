/*
 * Holds the grid settings and measured container size that MeshContainer supplies to every item.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

data class MeshContainerConfig(
    val isItemVerticalScrollable: Boolean,
    val meshSizeDp: Float,
    val meshColumnCount: Int,
    val meshRowCount: Int,
    val containerWidthDp: Float,
    val containerHeightDp: Float,
)
