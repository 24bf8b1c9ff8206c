/*
 * Draws the brand list screen in Compose: a title row with a share action, a lazy column of group
 * headers and brand rows read from the view model's brandList, and an index bar laid over the
 * list's right edge. The index data is recomputed from the current list on each composition and
 * handed to the anchor state that the bar shares with the list's scroll state.
 */
package com.torlanix.productbrand.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import anchor.IndexAnchorState
import anchor.IndexBarMode
import app.indicator.IndexedAnchor
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.productbrand.BrandListViewModel
import model.BrandListItem
import model.BrandTag

/** The brand list: a title bar with Share, then each group's key and its brands. */
@Composable
fun BrandListContent(viewModel: BrandListViewModel, onShare: () -> Unit, onBrand: (BrandTag) -> Unit) {
    Column {
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.brand_list_title), Modifier.weight(1f), fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.brand_list_share), Modifier.clickable(onClick = onShare))
        }
        val brands = viewModel.brandList.value
        val listState = rememberLazyListState()
        val anchor = remember { IndexAnchorState() }
        val mode = remember { mutableStateOf(IndexBarMode.List) }
        // Each header's key paired with its row position, e.g. headers A at 0 and B at 3 give the
        // entries (A, 0) and (B, 3).
        anchor.entries.value = brands.mapIndexedNotNull { index, item -> (item as? BrandListItem.Header)?.let { IndexAnchorState.Entry(it.key, index) } }
        // One key per row, taken from the nearest header at or above it: [Header A, x, y, Header
        // B, z] folds to [seed, A, A, A, B, B], and drop(1) removes the seed so [A, A, A, B, B]
        // lines up with the rows.
        anchor.items = brands.runningFold("") { key, item -> (item as? BrandListItem.Header)?.key ?: key }.drop(1)
        Box(Modifier.fillMaxSize()) {
        LazyColumn(state = listState) {
            items(brands) { item ->
                when (item) {
                    is BrandListItem.Header -> Text(item.key, Modifier.padding(16.dp, 8.dp), fontWeight = FontWeight.Bold)
                    is BrandListItem.Brand -> Text(item.tag.name,
                        Modifier.fillMaxWidth().clickable { onBrand(item.tag) }.padding(16.dp, 12.dp))
                }
            }
        }
        // The index bar at the right: a group's key scrolls the list to the group.
        Box(Modifier.align(Alignment.CenterEnd)) {
            // The list state is passed as a lambda so the bar reads the remembered one; the bar's
            // callback switches mode from its starting List to IndexedBar.
            IndexedAnchor(scrollBy = mode, controller = anchor, lazyListState = { listState }) { mode.value = IndexBarMode.IndexedBar }
        }
        }
    }
}
