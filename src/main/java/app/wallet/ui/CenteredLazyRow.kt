/*
 * Shows a horizontal row with one item per list element that the user cannot scroll directly; a
 * pointerInput handler passes drags to detectCenteredRowDrag, and the values it reports go to
 * onDragSwitch. The caller owns the selection and passes it back in as index. An effect keyed on
 * index jumps the row to that item when none of it is visible. The row and the effect share the
 * caller's LazyListState.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * Generic centered drag-to-scroll LazyRow.
 *
 * User scrolling of the row is disabled; drag gestures are handled via pointerInput and report item switches
 * through onDragSwitch.
 */
@Composable
fun <T> CenteredLazyRow(
    list: List<T>,
    state: LazyListState = rememberLazyListState(),
    index: Int = 0,
    onDragSwitch: (Int) -> Unit,
    content: @Composable (index: Int, T) -> Unit,
) {
    val currentIndex = remember { mutableStateOf(0) }
    var dragging by remember { mutableStateOf(false) }

    BoxWithConstraints {
        LazyRow(
            modifier =
                Modifier
                    .pointerInput(index, list, onDragSwitch) {
                        // The pointerInput keys restart this handler when index, list or
                        // onDragSwitch change, so drags are handled with current values.
                        detectCenteredRowDrag(
                            index,
                            list,
                            { newOffset ->
                                dragging = true
                                onDragSwitch(newOffset)
                            },
                            mutableStateOf(false),
                        )
                    },
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = false,
            state = state,
            contentPadding = PaddingValues(vertical = 12.dp),
        ) {
            items(list.size) { idx ->
                content(idx, list[idx])
            }
        }

        LaunchedEffect(index, currentIndex.value) {
            // visibleItemsInfo includes partly shown items, so only a fully hidden selection
            // causes a jump; for example, index 7 while items 0 to 3 are showing calls
            // scrollToItem(7).
            val currentItemInfo = state.layoutInfo.visibleItemsInfo.find { it.index == index }
            if (currentItemInfo == null) {
                // the selected item is scrolled off-screen, jump to it without animation
                state.scrollToItem(index)
            }
        }
    }
}
