/*
 * Shows the two-layer menu with Compose inside a classic View. The fragment pushes data in through
 * setState, setContent and setSettings; each lands in Compose state, so a new value recomposes the
 * screen. A LazyColumn takes 45% of the width, a one-dp divider follows, and a one-column grid
 * takes the remaining 55%. Scroll positions come from the initial-status callbacks on first
 * composition and go to the on-status callbacks when Content leaves composition.
 */
package com.torlanix.navigationpage.multilayer

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import app.sidebar.FirstVisibleSidebarStatus
import navigation.multilayer.ui.LazyGridItemsContent
import navitem.NavigationGridItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import display.DisplaySettings
import navdata.NavigationTarget
import navdata.TrackingInfo
import navigation.multilayer.ui.ItemIdMapper
import navigation.multilayer.ui.ItemKeyLambda
import navigation.multilayer.ui.LazyItemsIndexedContent
import navigation.multilayer.ui.LocalDisplaySettings
import navitem.NavigationListItem
import navstate.NavigationState

/**
 * The multilayer side menu's Compose screen: the first layer (sections and entries of their own)
 * on the left, the chosen section's entries on the right. A tap goes to [onItemClick].
 */
class MultiLayerNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs) {

    /**
     * Backed by mutableStateOf, so an assignment from a setter triggers recomposition; the
     * settings default to DisplaySettings.current() when the view is built.
     */
    private var shownState by mutableStateOf(NavigationState())
    private var shownSettings by mutableStateOf(DisplaySettings.current())

    /**
     * Does nothing until the fragment assigns it.
     */
    var onItemClick: (NavigationTarget, TrackingInfo) -> Unit = { _, _ -> }

    /** The content (second) layer's cells: the chosen section's entries. */
    private var shownContent by mutableStateOf<List<NavigationGridItem>>(emptyList())

    /** Where each layer starts scrolled to, and where to keep its position when the screen goes. */
    var initialFirstLayerStatus: () -> FirstVisibleSidebarStatus = { FirstVisibleSidebarStatus(0, 0) }
    /**
     * The initial-status lambdas are read once, under remember, so they must be assigned before
     * the view first composes.
     */
    var onFirstLayerStatus: (FirstVisibleSidebarStatus) -> Unit = {}
    var initialContentStatus: () -> FirstVisibleSidebarStatus = { FirstVisibleSidebarStatus(0, 0) }
    var onContentStatus: (FirstVisibleSidebarStatus) -> Unit = {}

    fun setContent(items: List<NavigationGridItem>) {
        shownContent = items
    }

    fun setState(state: NavigationState) {
        shownState = state
    }

    fun setSettings(settings: DisplaySettings) {
        shownSettings = settings
    }

    @Composable
    override fun Content() {
        // Reads onItemClick at each tap, so a later reassignment still takes effect.
        val click: (NavigationTarget, TrackingInfo) -> Unit = { target, tracking -> onItemClick(target, tracking) }
        CompositionLocalProvider(LocalDisplaySettings provides shownSettings) {
            Row(Modifier.fillMaxSize().background(Color(shownSettings.background))) {
                // remember reads the start position once; the lazy states use index and offset
                // only when they are first created.
                val firstStatus = remember { initialFirstLayerStatus() }
                val listState = rememberLazyListState(firstStatus.index, firstStatus.offset)
                val contentStatus = remember { initialContentStatus() }
                val gridState = rememberLazyGridState(contentStatus.index, contentStatus.offset)
                // Keyed on Unit, so the effect runs once; onDispose reports both layers' current
                // positions when the Row leaves composition.
                DisposableEffect(Unit) {
                    onDispose {
                        onFirstLayerStatus(FirstVisibleSidebarStatus(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset))
                        onContentStatus(FirstVisibleSidebarStatus(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset))
                    }
                }
                // The first layer takes 45% of the row's width.
                LazyColumn(Modifier.weight(0.45f).fillMaxHeight(), listState) { layer(shownState.firstLayer, click) }
                Spacer(Modifier.width(1.dp).fillMaxHeight().background(Color(shownSettings.divider)))
                // Empty until a section is chosen.
                val content = shownContent
                // A single fixed column, 55% of the width.
                LazyVerticalGrid(GridCells.Fixed(1), Modifier.weight(0.55f).fillMaxHeight(), gridState) {
                    // An item with a null key falls back to its index; the third item without a
                    // key gets key 2.
                    items(count = content.size, key = { index -> content[index].key ?: index }) { index ->
                        LazyGridItemsContent(content, 4f, click).invoke(this, index, currentComposer, 0)
                    }
                }
            }
        }
    }

    /**
     * Keys come from ItemKeyLambda and content types from ItemIdMapper, per index.
     */
    private fun LazyListScope.layer(items: List<NavigationListItem>, click: (NavigationTarget, TrackingInfo) -> Unit) {
        items(
            count = items.size,
            key = { index -> ItemKeyLambda.instance(index, items[index]) },
            contentType = ItemIdMapper(items),
        ) { index ->
            LazyItemsIndexedContent(items, click).invoke(this, index, currentComposer, 0)
        }
    }
}
