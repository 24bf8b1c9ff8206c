package anchor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * An index bar's state over a list: its entries (a label and the list index it jumps to), the
 * selected list index and label, the drag bubble's text, offset and visibility, the bar's size.
 */
class IndexAnchorState {
    class Entry(val label: String, val index: Int) {
        val key: String get() = label
    }

    val entries: MutableState<List<Entry>> = mutableStateOf(emptyList())
    /** The list's labels by list index (the header's key for each row). */
    var items: List<String> = emptyList()
    val selectedIndex = mutableStateOf(0)
    val selectedIndicator = mutableStateOf("")
    val visible = mutableStateOf(false)
    val text = mutableStateOf("")
    val bubbleOffset = mutableStateOf(0f)
    var barHeight = 0f
    var barOffset = 0f

    /** Marks the entry of the list row at [index] as the selected one. */
    fun select(index: Int) {
        selectedIndex.value = index
        items.getOrNull(index)?.let { selectedIndicator.value = it }
    }
}
