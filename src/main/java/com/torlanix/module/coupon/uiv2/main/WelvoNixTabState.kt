package com.torlanix.module.coupon.uiv2.main

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The padding a coupon centre tab keeps below its content. */
class WelvoNixTabState(val bottom: Dp = 0.dp)
