/*
 * Holds one composable lambda for lazy grid items that emits a 40 dp tall spacer. Every use shares
 * the same lambda instance.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object SpacerComposableSingletons {
    val spacerLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }
}
