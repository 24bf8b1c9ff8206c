/*
 * Builds an index bar beside a lazy list: a column of labels the user drags along or taps, plus a
 * floating bubble that shows the current label during a drag. IndexedAnchor places the bubble and
 * bar in a Row and then runs IndexBarInteraction, all sharing one IndexAnchorState. The drag
 * handler writes its selectedIndex, visible, text and bubbleOffset fields, and the layout callback
 * writes barHeight and barOffset. In IndexedBar mode the selection drives list scrolling; in the
 * other mode the first visible list item drives the selection.
 */
package app.indicator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import anchor.IndexAnchorState
import anchor.IndexBarMode
import theme.BrandColors
import res.ColorRes
import theme.AnalyticsTracker

/**
 * Only one of the two LaunchedEffects is composed for the current mode, so only one direction of
 * syncing runs at a time; changing mode removes the other effect and cancels it.
 */
@Composable
fun IndexBarInteraction(
    mode: State<IndexBarMode>,
    anchorState: IndexAnchorState,
    lazyListState: () -> LazyListState
) {

    if (mode.value == IndexBarMode.IndexedBar) {
        // Keyed on the selected index, so each new selection restarts the effect and cancels any
        // scroll still running. While the bubble is visible the list jumps at once so it keeps
        // pace with the finger; otherwise it animates.
        LaunchedEffect(anchorState.selectedIndex.value) {
            if (anchorState.visible.value) {
                lazyListState()
                    .scrollToItem(
                        index = anchorState.selectedIndex.value,
                    )
            } else {
                lazyListState()
                    .animateScrollToItem(
                        index = anchorState.selectedIndex.value,
                    )
            }
        }
    } else {
        // Restarts each time the first visible item changes.
        LaunchedEffect(lazyListState().firstVisibleItemIndex) {
            val state = lazyListState()
            // Near the end, the last item is selected even though it is not first on screen. For
            // example, with 50 items, the first visible at 45 and 6 items visible, 45 + 6 = 51 >=
            // 50, so index 49 is selected.
            if (state.firstVisibleItemIndex +
                state.layoutInfo.visibleItemsInfo.size >= anchorState.items.size
            ) {
                anchorState.select(
                    anchorState.items.lastIndex
                )
            } else {
                anchorState.select(state.firstVisibleItemIndex)
            }
        }
    }
}

@Composable
fun IndexedAnchor(
    modifier: Modifier = Modifier,
    scrollBy: State<IndexBarMode>,
    controller: IndexAnchorState,
    lazyListState: () -> LazyListState,
    drivenByIndexBar: () -> Unit
) {
    // The remembered derived state only triggers recomposition when the combined flag flips, not
    // on every text change during a drag.
    val showIndicator = remember {
        derivedStateOf {
            controller.visible.value && controller.text.value.isNotEmpty()
        }
    }
    androidx.compose.foundation.layout.Row {
        if (showIndicator.value)
            IndexedBubble(
                controller.bubbleOffset,
                controller.text
            )
        IndexedBar(
            calculator = controller,
            onDrag = { drivenByIndexBar() }
        ) {
            // remember(it) rebuilds the derived state when the label at this position changes.
            val indicatorValue = remember(it) {
                derivedStateOf(IndicatorMatchCheck(it, controller))
            }
            IndexedView(
                modifier = modifier,
                text = it,
                visible = indicatorValue,
                onClick = IndicatorSelectAction(drivenByIndexBar, controller, it)
            )
        }
    }
    IndexBarInteraction(scrollBy, controller, lazyListState)
}

@Composable
fun IndexedBar(
    calculator: IndexAnchorState,
    onDrag: () -> Unit,
    indexContent: @Composable (text: String) -> Unit
) {
    // With no entries, nothing is drawn and no gesture is attached.
    if (calculator.entries.value.isNotEmpty()) {
        // pointerInput(Unit) never restarts, so the handler reads the calculator's fields at each
        // event instead of holding copies.
        val handleDragGesture = Modifier.pointerInput(Unit) {
            detectDragGestures(
                onDragEnd = {
                    calculator.visible.value = false
                },
                onDragCancel = {
                    calculator.visible.value = false
                },
                onDrag = { change, dragAmount ->
                    change.consume()
                    onDrag()
                    val yPosition = change.position.y
                    if (!calculator.visible.value) calculator.visible.value = true
                    // Keep the bubble centred on an entry, never past the first or last one
                    calculator.bubbleOffset.value = calculator.barOffset +
                            yPosition.coerceIn(calculator.barHeight / (calculator.entries.value.size.coerceAtLeast(1)) / 2, calculator.barHeight - calculator.barHeight / (calculator.entries.value.size.coerceAtLeast(1)) / 2)
                    if (calculator.entries.value.isNotEmpty()) {
                        // Map the touch position along the bar to an entry index
                        val entry = calculator.entries.value[
                            ((yPosition / calculator.barHeight) * calculator.entries.value.size
                                .toFloat()).toInt()
                                .coerceIn(0, calculator.entries.value.lastIndex)
                        ]
                        // With 10 entries on a 500 px bar, y = 260 gives 0.52 * 10 = 5.2,
                        // truncated to entry 5. The list index stored in that entry, not 5,
                        // becomes the scroll target.
                        calculator.selectedIndex.value = entry.index
                        calculator.text.value = entry.label
                    }
                }
            )
        }.onGloballyPositioned { coordinates ->
            val offset = ((coordinates.parentCoordinates?.size?.height?.toFloat()
                ?: 0f) - coordinates.size.height) / 2
            // The offset is half the space the parent leaves around the bar; a 500 px bar in an
            // 800 px parent gives (800 - 500) / 2 = 150, which the drag handler adds to the bubble
            // position.
            calculator.barHeight = coordinates.size.height.toFloat()
            calculator.barOffset = offset
        }
        Column(
            modifier = handleDragGesture,
            verticalArrangement = Arrangement.Top,
        ) {
            // Labels stack from the top in entry order, each with a fixed height, so equal slices
            // of the bar height map to entries as the drag handler assumes.
            calculator.entries.value.forEach {
                indexContent(it.label)
            }
        }
    }
}

@Composable
fun IndexedBubble(
    offset: State<Float>,
    text: State<String>
) {
    // Passing lambdas keeps the state reads inside IndicatorBubble, so this composable does not
    // recompose when the offset or text changes.
    IndicatorBubble(
        offsetY = { offset.value },
        hint = { text.value }
    )
}

@Composable
fun IndexedView(
    modifier: Modifier,
    text: String,
    visible: State<Boolean>,
    onClick: () -> Unit
) {
    Row (modifier = Modifier) {
        Spacer(modifier = Modifier.width(18.dp))
        // The font size converts 11.dp to sp, so the label keeps the same size whatever the user's
        // font scale; the fixed 14.dp height keeps the bar's slices even.
        androidx.compose.material.Text(
            modifier = modifier
                .width(23.dp)
                .height(14.dp)
                .clickable { onClick() },
            text = text,
            style = TextStyle(
                color = if (visible.value) {
                    // A selected label takes a colour resource passed through resolveColor; any
                    // other label uses the brand default colour.
                    Color(
                        AnalyticsTracker.getInstance().resolveColor(
                            LocalContext.current.getColor(
                                ColorRes.cms_color_regularRed
                            )
                        )
                    )
                } else {
                    BrandColors.defaultTextColor
                },
                fontSize = with(LocalDensity.current) { 11.dp.toSp() },
                textAlign = TextAlign.Center
            ),
        )
    }
}
