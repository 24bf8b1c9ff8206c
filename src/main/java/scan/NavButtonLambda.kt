/*
 * Composable navigation button: an IconButton that shows the back icon in the state's content
 * color and finishes the activity when tapped.
 */
package scan

import android.app.Activity
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import theme.Springboard

class NavButtonLambda(private val activity: Activity, private val state: Springboard) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = FinishActivityAction(activity),
            content = { NavIconLambda(state)() },
        )
    }
}
