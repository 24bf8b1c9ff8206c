package com.quasatra.app.androiduicore.ui.scaffold

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Singleton composable lambdas of the drawer.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$DCDrawerKt` {
  // Start of unnamed composable
  internal var lambda_1: @Composable () -> Unit = { Drawer() }

  // Start of unnamed composable
  internal var lambda_2: @Composable RowScope.() -> Unit = { Text("navigate DC Page 商品頁") }

  // Start of unnamed composable
  internal var lambda_3: @Composable RowScope.() -> Unit = { Text("Go to DC Page A") }

  // Start of unnamed composable
  internal var lambda_4: @Composable RowScope.() -> Unit = { Text("Go to Old Page A") }

  // Start of unnamed composable
  internal var lambda_5: @Composable RowScope.() -> Unit = { Text("close drawer") }
}
