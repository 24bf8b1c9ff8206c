/*
 * Lets composables inside a container be marked as anchors by key and lets callers scroll to them
 * with an animation. DCAnchorContainer keeps a map of anchor metadata and a ScrollState, and hands
 * a register callback, a jump callback and the scroll state to its content through composition
 * locals. dcAnchor reports the node's position through the register callback after each layout.
 * The jump callback then reads the stored root y offset to scroll.
 */
package com.quasatra.app.androiduicore.presentation.hoc.href

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import kotlinx.coroutines.launch

/**
 * The defaults throw, so these locals can only be read under DCAnchorContainer.
 */
val LocalAnchorHolder = compositionLocalOf<(AnchorMeta) -> Unit> { error("LocalAnchorHolder error") }
val LocalAnchorListener = compositionLocalOf<(String) -> Unit> { error("LocalAnchorListener error") }
val LocalScrollStateContext = compositionLocalOf<ScrollState> { error("LocalScrollStateContext error") }

// DCAnchorContainer，支持动态锚点
@Composable
fun DCAnchorContainer(
    content: @Composable () -> Unit
) {
    // 存储锚点元数据
    val anchors = remember { mutableStateMapOf<String, AnchorMeta>() }
    // 协程作用域，用于滚动动画
    val coroutineScope = rememberCoroutineScope()
    // 滚动状态
    val scrollState  = rememberScrollState()

    //注册锚点
    val registerAnchor: (AnchorMeta) -> Unit = remember {
        { anchorMeta: AnchorMeta? ->
            anchorMeta?.let {
                // Metadata without a targetId is dropped, and a repeated key overwrites the old
                // entry, so the latest position is the one kept.
                anchorMeta.targetId?.let {
                    anchors[it] = anchorMeta // 将锚点信息存入 Map
                }
            }
        }
    }

    //监听跳转
    val listenAnchor: (String) -> Unit = remember {
        { targetKey: String ->
            val anchorTarget = anchors[targetKey]
            // A key that was never registered does nothing.
            if (anchorTarget != null) {
                coroutineScope.launch {
                    val offsetY = anchorTarget.coordinateInRoot?.let { it.second }
                    if (offsetY != null) {
                        // The stored y is added to the current scroll value rather than used as an
                        // absolute target; with y = 800 and scroll at 300, the target becomes
                        // 1100.
                        scrollState.animateScrollBy((offsetY).toFloat())
                    }
                }
            }
        }
    }

    // The container does not attach scrollState to any layout itself, so content must apply it to
    // a scrollable for jumps to move anything.
    CompositionLocalProvider(
        LocalAnchorHolder provides registerAnchor,
        LocalAnchorListener provides listenAnchor,
        LocalScrollStateContext provides scrollState ) {
        content()
    }

}


@Composable
fun Modifier.dcAnchor(key: String): Modifier {
    val localAnchorHolderContext = LocalAnchorHolder.current
    // Keyed on key and holder, so a new key or a new container creates a fresh callback.
    val onPositioned: (LayoutCoordinates) -> Unit = remember(key, localAnchorHolderContext) {
        { coordinates: LayoutCoordinates ->
            val rootOffset = coordinates.positionInRoot()
            val windowOffset = coordinates.positionInWindow()
            localAnchorHolderContext(AnchorMeta(
                targetId = key,
                size = coordinates.size,
                coordinateInRoot = Pair(rootOffset.x, rootOffset.y),
                coordinateInWindow = Pair(windowOffset.x, windowOffset.y)
            ))
        }
    }
    // onGloballyPositioned runs again whenever placement changes, so the anchor is registered
    // again each time.
    return this.then(Modifier.onGloballyPositioned(onPositioned))
}
