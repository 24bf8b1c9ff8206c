/*
 * Compose pieces of the gift selector. One is a picture loaded into a wrapped ImageView and dimmed
 * when the gift's status is unavailable. The other is a minus/count/plus row that holds no count
 * itself and reports each new count through onValueChange.
 */
package app.shoppingcart.gift

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import android.widget.ImageView
import androidx.compose.ui.viewinterop.AndroidView
import app.util.ImageLoader
import giftselector.GiftSelectorModel

/** The gift's picture; an unavailable gift is dimmed. */
@Composable
fun GiftImage(modifier: Modifier, imageUrl: String, status: GiftSelectorModel.Status) {
    Box(modifier = modifier.alpha(if (status.isUnavailable) 0.4f else 1f)) {
        // factory builds the ImageView once, and update loads imageUrl into that same view.
        AndroidView(factory = { ImageView(it) }, update = { ImageLoader.getInstance(it.context).displayImage(it, imageUrl) })
    }
}

/** Minus, count and plus; the count stays within 1..[maxCount]. */
@Composable
fun GiftQuantitySelector(modifier: Modifier, giftCount: Int, maxCount: Int, onValueChange: (Int) -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A tap past a bound does nothing: with giftCount 1, minus sends nothing, and with
        // giftCount equal to maxCount, plus sends nothing.
        Text("-", Modifier.padding(8.dp).clickable { if (giftCount > 1) onValueChange(giftCount - 1) })
        Text(giftCount.toString())
        Text("+", Modifier.padding(8.dp).clickable { if (giftCount < maxCount) onValueChange(giftCount + 1) })
    }
}
