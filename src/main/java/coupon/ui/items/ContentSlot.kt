package coupon.ui.items

import androidx.compose.runtime.Composable

/** The content a coupon list's top card holds. */
class ContentSlot(val content: @Composable () -> Unit)
