/*
 * Composable top app bar for the scan result screen. It has an empty title, a back button that
 * finishes the activity, and a confirm action that finishes it with RESULT_OK.
 */
package scan

import android.app.Activity
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import theme.Springboard

class ScanResultLayoutLambda(private val state: Springboard) {
    @Composable
    operator fun invoke() {
        // The cast requires the composition to be hosted directly by an Activity; any other
        // context throws ClassCastException.
        val activity = LocalContext.current as Activity

        TopAppBar(
            title = { },
            navigationIcon = { NavButtonLambda(activity, state)() },
            actions = { with(TopAppBarActionsLambda(activity, state)) { invoke() } },
            backgroundColor = state.backgroundColor(), // Custom Background
            contentColor = state.contentColor(), // Custom Icon Color
        )
    }
}
