package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

/**
 * mesh 中 某个 item 的位置与尺寸
 * @param xOffsetDp 屏幕像素位置的x dimen.dp 像素位置
 * @param yOffsetDp 屏幕像素位置的y dimen.dp 像素位置
 * @param widthDp   宽度 dimen.dp
 * @param heightDp  高度 dimen.dp
 */
data class MeshItemPosition(
    val xOffsetDp: Float,
    val yOffsetDp: Float,
    val widthDp: Float,
    val heightDp: Float,
)
