package com.quasatra.app.androiduicore.ui.scaffold

import androidx.compose.runtime.Composable

/**
 * Singleton composable lambdas of the modal.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$DCModalKt` {
  // Start of unnamed composable
  internal var lambda_1: @Composable () -> Unit = {}
}
