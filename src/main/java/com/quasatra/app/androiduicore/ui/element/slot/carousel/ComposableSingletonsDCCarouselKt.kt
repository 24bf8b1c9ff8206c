/*
 * Holds five composable lambdas as top-level values. Two emit nothing, and three each fill all
 * available space with a solid red, green or blue box.
 */
package com.quasatra.app.androiduicore.ui.element.slot.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * These empty bodies can fill a composable slot that should draw nothing.
 */
internal val lambda1 = @Composable { }
internal val lambda2 = @Composable { }
internal val lambda3= @Composable {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Red)
    )
}
internal val lambda4 = @Composable {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Green)
    )
}
internal val lambda5 = @Composable {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Blue)
    )
}
