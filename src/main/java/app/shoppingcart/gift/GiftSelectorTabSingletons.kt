/*
 * Holds fixed composable lambdas for the gift selector tabs, so every use shares the same instance
 * instead of creating a new lambda.
 */
package app.shoppingcart.gift

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object GiftSelectorTabSingletons {
    /**
     * Composable that emits nothing.
     */
    val tabLambda1: @Composable () -> Unit = @Composable {}

    @OptIn(ExperimentalFoundationApi::class)
    val tabLambda2: @Composable (PagerScope.(Int) -> Unit) =
        @Composable { index ->
            Box(
                Modifier.fillMaxSize(),
            ) {
                Text(text = "page $index")
            }
        }
}
