/*
 * Builds a clickable Compose icon from a DCIconInfo. renderDCIcon checks visibility when it is
 * called, not inside composition, and returns a lambda that draws DCIcon. DCIcon always shows the
 * rounded Menu vector, whatever the model holds.
 */
package com.quasatra.app.androiduicore.ui.element.leaf

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quasatra.app.morpheus.model.valueobject.IconElementModel

@Composable
private fun DCIcon(
    info: DCIconInfo, modifier: Modifier = Modifier
) {
    val model = info.model

    Icon(
        imageVector = Icons.Rounded.Menu,
        contentDescription = "",
        modifier = modifier.then(Modifier.clickable(onClick = { info.onClick?.invoke("") }))
    )
}

@Preview
@Composable
fun DCIconPreview() {
    DCIcon(
        info = DCIconInfo(
            model = IconElementModel(
                value = "https://finalspaceapi.com/api/character/avatar/gary_goodspeed.png"
            )
        )
    )
}


fun renderDCIcon(info: DCIconInfo, modifier: Modifier = Modifier): @Composable () -> Unit {
    val model = info.model
    // A null model counts as visible, so only a model with visible set to false yields the empty
    // lambda.
    if (model != null && !model.visible) {
        return { }
    }
    return {
        DCIcon(info, modifier)
    }
}
