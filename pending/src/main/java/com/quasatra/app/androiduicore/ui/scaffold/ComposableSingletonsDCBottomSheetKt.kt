package com.quasatra.app.androiduicore.ui.scaffold

import androidx.compose.runtime.Composable

/**
 * Singleton composable lambdas of the bottom sheet.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$DCBottomSheetKt` {
  // Start of unnamed composable
  internal var lambda_1: @Composable () -> Unit = {}

  // Start of unnamed composable
  internal var lambda_2: @Composable () -> Unit = {}

  // Start of unnamed composable
  internal var lambda_3: @Composable () -> Unit = {}

  // Start of unnamed composable
  internal var lambda_4: @Composable () -> Unit = {}
}
