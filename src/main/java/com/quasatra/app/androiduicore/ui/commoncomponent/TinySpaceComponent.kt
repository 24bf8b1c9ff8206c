package com.quasatra.app.androiduicore.ui.commoncomponent

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A 1 dp placeholder where content is loading or missing. */
@Composable
fun TinySpaceComponent() {
    Spacer(Modifier.height(1.dp))
}
