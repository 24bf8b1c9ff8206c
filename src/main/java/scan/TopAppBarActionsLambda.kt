/*
 * Composable app bar actions, run in the bar's RowScope: one IconButton that shows the confirm
 * icon and, when tapped, sets RESULT_OK and finishes the activity.
 */
package scan

import android.app.Activity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import theme.Springboard

class TopAppBarActionsLambda(private val activity: Activity, private val state: Springboard) {
    @Composable
    operator fun RowScope.invoke() {
        IconButton(
            onClick = SetResultAndFinishAction(activity),
            content = { ActionIconLambda(state)() },
        )
    }
}
