/*
 * Holds shared composable lambdas: one renders nothing, and one fills each pager page with a label
 * of its index, so page 2 shows "page 2".
 */
package app.coupon.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object WelvoNixTabSingletons {
    val mainTabLambda1: @Composable () -> Unit = {}
    /**
     * The opt-in covers the experimental foundation pager API that this lambda's receiver type
     * uses.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val mainTabLambda2: @Composable PagerScope.(page: Int) -> Unit = { page ->
        Box(modifier = Modifier.fillMaxSize()) { Text("page $page") }
    }
}
