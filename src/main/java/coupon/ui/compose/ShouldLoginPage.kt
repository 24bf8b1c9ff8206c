/*
 * Shows a login prompt: a hint text after a 60 dp top gap, then a full-width chip labelled with
 * the login string that calls onClick. By default onClick is a shared no-op action, so the page
 * can be shown without a handler.
 */
package coupon.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import res.ColorRes
import coupon.res.CouponStrings
import coupon.ui.common.ComposeDimensions
import coupon.ui.common.CouponChip

@Composable
fun ShouldLoginPage(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = ShouldLoginDefaultAction.instance,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // With Arrangement.Top, this fixed spacer keeps the hint 60 dp from the top however tall
        // the column is.
        Spacer(modifier = Modifier.height(60.dp))
        Text(
            text = stringResource(CouponStrings.coupon_no_login_hint),
            color = colorResource(ColorRes.cms_color_black_20),
            fontSize = ComposeDimensions.textSize(16.dp),
        )
        // Because padding comes before fillMaxWidth, the chip spans the width minus 16 dp on each
        // side.
        CouponChip(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            text = stringResource(CouponStrings.coupon_login_button),
            onClick = onClick,
        )
    }
}
