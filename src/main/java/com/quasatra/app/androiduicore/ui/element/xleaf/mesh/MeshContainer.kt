/*
 * Draws a grid area sized as columns times rows of square cells, or full width by screen height
 * when the cell size is not positive. Its measured pixel size is stored through onSizeChanged, and
 * each item is composed only once that size is non-zero. Each item runs inside a
 * CompositionLocalProvider that supplies a MeshContainerConfig with the grid settings and the
 * container size in dp. The first pass therefore shows no items, and the size write triggers the
 * pass that does.
 */
package com.quasatra.app.androiduicore.ui.element.xleaf.mesh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun MeshContainer(
    isItemVerticalScrollable: Boolean,               //子组件内是否纵向可滚动
    meshSizeDp: Float,                     //单个网格的尺寸
    meshColumnCount: Int,                  //网格列数
    meshRowCount: Int,                     //网格行数
    items: List<@Composable () -> Unit>?   //组件内部所有子项组件
) {
    // Starts at Zero and is set by onSizeChanged; the Box content reads it, so items appear only
    // after measuring.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    // Negative counts skip the Box entirely, so nothing is drawn.
    if (meshColumnCount >= 0 && meshRowCount >= 0) {

        val mainContentModifier = if (meshSizeDp > 0) {
            // For example, 4 columns of 80 dp give a width of 320 dp.
            Modifier.width((meshColumnCount * meshSizeDp).dp)
                .height((meshRowCount * meshSizeDp).dp)
        } else {
            Modifier.fillMaxWidth()
                .height(LocalConfiguration.current.screenHeightDp.dp)
        }
        Box(
            modifier = mainContentModifier
                .onSizeChanged {
                    containerSize = it
                }
        ) {

            // Zero means not yet measured, so a zero-sized area never shows its items.
            if (containerSize != IntSize.Zero) {

                val localDensity = LocalDensity.current
                val containerWidthDp = with(localDensity) {
                    containerSize.width.toDp()
                }
                val containerHeightDp = with(localDensity) {
                    containerSize.height.toDp()
                }
                items?.forEach {
                    CompositionLocalProvider(
                        localMeshConfig provides MeshContainerConfig(
                            isItemVerticalScrollable = isItemVerticalScrollable,
                            meshSizeDp = meshSizeDp,
                            meshColumnCount = meshColumnCount,
                            meshRowCount = meshRowCount,
                            containerWidthDp = containerWidthDp.value,
                            containerHeightDp = containerHeightDp.value
                        )
                    ) {
                        it()
                    }
                }

            }

        }
    }
}
