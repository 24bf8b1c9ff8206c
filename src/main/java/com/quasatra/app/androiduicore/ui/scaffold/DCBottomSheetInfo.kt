package com.quasatra.app.androiduicore.ui.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

/**
 * Scaffold 中 BottomSheet 的信息类
 * @param show                  是否显示
 * @param onDismissRequest      消失的监听
 * @param content               内容
 */
@Stable
data class DCBottomSheetInfo(
    val show: Boolean = false,
    val onDismissRequest: () -> Unit = {},
    val content: @Composable () -> Unit = {},
) : DCScaffoldUIInfo
