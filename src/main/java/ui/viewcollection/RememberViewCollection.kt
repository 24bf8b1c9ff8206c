package ui.viewcollection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import viewcache.ViewCollection

/** One [ViewCollection] for the list, kept across recompositions. */
@Composable
fun rememberViewCollection(@Suppress("UNUSED_PARAMETER") count: State<Int>): ViewCollection = remember { ViewCollection() }
