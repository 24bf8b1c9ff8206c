/*
 * Wraps a ContentSlot's composable in a card with 5 dp rounded corners.
 */
package coupon.ui.items

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card holding [content]. */
@Composable
fun CouponItemCard(modifier: Modifier = Modifier, content: ContentSlot) {
    // The slot's content is the card's only child.
    Card(modifier = modifier, shape = RoundedCornerShape(5.dp)) { content.content() }
}
