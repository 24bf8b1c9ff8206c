/*
 * Draws the top item of a lazy list: an optional Instalment header above a full-width card that
 * shows the given content slot.
 */
package coupon.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.compose.Instalment
import coupon.ui.items.ContentSlot
import coupon.ui.items.CouponItemCard

class CouponTopItem(
    private val showHeader: Boolean,
    private val content: ContentSlot,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // When showHeader is true, the header's 8 dp bottom padding and the card's 8 dp top
        // padding add up to a 16 dp gap between them.
        if (showHeader) {
            Instalment(
                modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 8.dp),
            )
        }
        CouponItemCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 6.dp),
            content = content,
        )
    }
}
