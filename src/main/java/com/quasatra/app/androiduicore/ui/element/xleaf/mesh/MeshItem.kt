/*
 * Places a composable inside a mesh grid defined by an enclosing container. MeshItem reads the
 * parent MeshContainerConfig from localMeshConfig, turns its own start and end grid coordinates
 * into a dp offset and size through calculateMeshPosition, and passes the result to
 * MeshItemContainer. MeshItemContainer applies that size and offset and can wrap the content in a
 * vertical scroll. Without either config, the content is laid out unpositioned in a plain Box.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * MeshItem：在 MeshContainer 内定义单个网格子项。
 *
 * 计算逻辑：
 * - meshSizeDp > 0：left = meshSize * startX，top = meshSize * startY，width/height 按绝对网格宽高计算；
 * - 宽度/高度取绝对值，避免终点小于起点时出现负值。
 */
@Composable
fun MeshItem(
    modifier: Modifier = Modifier,
    config: MeshItemConfig?,
    content: @Composable BoxScope.() -> Unit
) {
    val parentConfig = localMeshConfig.current

    // When no container supplied a config or the item has none, only the caller's modifier is used
    // and no grid size or offset is applied.
    if (parentConfig == null || config == null) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
            content = content
        )
    } else {
        val position = calculateMeshPosition(parentConfig, config)

        // 定位承载容器与内容承载容器。
        val positionModifier = Modifier
            .width(position.widthDp.dp)
            .height(position.heightDp.dp)
            .offset(x = position.xOffsetDp.dp, y = position.yOffsetDp.dp)
        // Clearing the local means any MeshItem nested in this content takes the plain Box branch
        // instead of being positioned against this container's grid.
        CompositionLocalProvider(
            localMeshConfig provides null
        ) {
            MeshItemContainer(
                meshModifier = positionModifier,
                originalModifier = modifier,
                isVerticalScrollable = parentConfig.isItemVerticalScrollable,
                content = { content() }
            )
        }
    }
}

/**
 * 内部容器，按需包裹竖向滚动
 */
@SuppressLint("ModifierParameter")
@Composable
private fun MeshItemContainer(
    meshModifier: Modifier = Modifier,
    originalModifier: Modifier = Modifier,
    isVerticalScrollable: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    // Size and offset stay on the outer layout in both branches; in scroll mode the caller's
    // modifier goes on the inner Box, so it shapes the scrolled content rather than the viewport.
    if (isVerticalScrollable) {
        // 如果开启垂直滚动，内容超出容器范围时可滚动
        Column(
            modifier = meshModifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            Box(modifier = originalModifier, content = { content() })
        }
    } else {
        // 普通模式：通过偏移量控制位置
        Box(
            modifier = meshModifier.then(
                originalModifier
            ),
            content = { content() }
        )
    }
}

/**
 * 计算当前子项在容器中的位置（使用相对网格坐标）
 */
internal fun calculateMeshPosition(
    parentConfig: MeshContainerConfig,
    itemConfig: MeshItemConfig
): MeshItemPosition {
    val uniformSizeDp = parentConfig.meshSizeDp
    // A positive meshSizeDp selects fixed square cells, and zero or negative uses cells derived
    // from the container size. Example: meshSizeDp 20, startX 1, endX 4 gives xOffsetDp 20 and
    // widthDp 60.
    return if (uniformSizeDp > 0f) {
        // 均匀尺寸模式：根据单个网格的边长计算绝对位置与尺寸
        val startX = itemConfig.startX * uniformSizeDp
        val startY = itemConfig.startY * uniformSizeDp
        // The span is the absolute difference, so startX 4, endX 1 still spans 3 cells, while the
        // offset is still taken from startX.
        val meshWidth = abs(itemConfig.endX - itemConfig.startX)
        val meshHeight = abs(itemConfig.endY - itemConfig.startY)
        val width = uniformSizeDp * meshWidth
        val height = uniformSizeDp * meshHeight
        MeshItemPosition(
            xOffsetDp = startX,
            yOffsetDp = startY,
            widthDp = width,
            heightDp = height
        )
    } else {
        // 拉伸模式：按容器尺寸与行列数计算单元格大小
        val cellWidth = if (parentConfig.meshColumnCount > 0) parentConfig.containerWidthDp / parentConfig.meshColumnCount else 0f
        val cellHeight = if (parentConfig.meshRowCount > 0) parentConfig.containerHeightDp / parentConfig.meshRowCount else 0f
        val left = itemConfig.startX * cellWidth
        val top = itemConfig.startY * cellHeight
        val width = abs(itemConfig.endX - itemConfig.startX) * cellWidth
        val height = abs(itemConfig.endY - itemConfig.startY) * cellHeight
        MeshItemPosition(
            xOffsetDp = left,
            yOffsetDp = top,
            widthDp = width,
            heightDp = height
        )
    }
}
