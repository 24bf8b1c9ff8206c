package coupon.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A tappable text button of the coupon screens. */
@Composable
fun CouponChip(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    Text(text = text, textAlign = TextAlign.Center, modifier = modifier.clickable(onClick = onClick).padding(8.dp))
}
