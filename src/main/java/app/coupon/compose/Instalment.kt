package app.coupon.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import coupon.res.CouponStrings

/** The header over a coupon list's top card: the coupon area's title. */
@Composable
fun Instalment(modifier: Modifier = Modifier) {
    Text(stringResource(CouponStrings.coupon_area), modifier)
}
