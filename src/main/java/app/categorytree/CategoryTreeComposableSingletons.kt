package app.categorytree

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.ComposeDimensions
import res.R

/**
 * Content of the OK button: a full-width, centered label.
 */
val okButtonComposable: @Composable RowScope.() -> Unit = {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.ok),
        fontSize = ComposeDimensions.dpToSp(14.dp),
        textAlign = TextAlign.Center,
    )
}
