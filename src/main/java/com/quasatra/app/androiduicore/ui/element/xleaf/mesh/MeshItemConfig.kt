package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

/**
 * MeshItem的相关参数配置
 */
data class MeshItemConfig(
    val startX: Int,           //布局起始x轴索引号
    val endX: Int,             //布局结束x轴索引号
    val startY: Int,           //起始y轴索引号
    val endY: Int,             //结束y轴索引号
) {

}
