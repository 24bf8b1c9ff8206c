/*
 * Holds two composable lambdas as mutable internal vars: lambda_1 draws nothing, and lambda_2
 * draws a fixed yellow toast.
 */
package com.quasatra.app.androiduicore.ui.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Singleton composable lambdas of the toast.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$DCToastKt` {
  // Start of unnamed composable
  internal var lambda_1: @Composable () -> Unit = {}

  /**
   * The modifier order sets the layout: fillMaxHeight takes the full available height, and
   * wrapContentSize then centers a content-sized box inside it. Because background comes after
   * these, the yellow covers only that box, which is the text plus its 12dp padding.
   */
  @Suppress("ktlint:compose:content-slot-reused-check")
  internal var lambda_2: @Composable () -> Unit = { Box(modifier = Modifier.fillMaxHeight().wrapContentSize().background(Color.Yellow)) { Text("info.msg", modifier = Modifier.padding(12.dp), fontSize = 14.sp, lineHeight = 20.sp) } }
}
