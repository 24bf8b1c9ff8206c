/*
 * Stacks a picture, a title and a description, centred in one column, all taken from resource ids.
 */
package emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/** An empty list's picture, title and description. */
@Composable
fun EmptyStateView(modifier: Modifier, imageRes: Int, titleRes: Int, descRes: Int, itemIdPrefix: String) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null content description leaves the picture unannounced to screen readers; the two
        // texts carry the message.
        Image(painterResource(imageRes), null)
        Text(stringResource(titleRes))
        Text(stringResource(descRes))
    }
}
