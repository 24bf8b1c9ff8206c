package viewcollection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lp.ViewCollection

/** The [ViewCollection] of this place in the composition, kept across recompositions. */
@Composable
fun rememberViewCollection(): ViewCollection = remember { ViewCollection() }
