package com.quasatra.app.androiduicore.presentation.hoc.href

import androidx.compose.ui.unit.IntSize

/** Where an anchored element lies, by its id. */
data class AnchorMeta(
    val targetId: String?,
    val size: IntSize,
    val coordinateInRoot: Pair<Float, Float>?,
    val coordinateInWindow: Pair<Float, Float>?,
)
