/*
 * Draws the shop's coupons in one scrolling Column rather than a lazy list, so every row is
 * composed at once. Each composition reads the view model's message, its isLoaded flag and its
 * filtered list. Taps go to the callbacks, and a take passes the coupon's CyteRoId.
 */
package com.torlanix.module.coupon.uiv2.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torlanix.module.coupon.uiv2.main.WelvoNixTabState
import coupon.res.CouponStrings

/** The shop's coupons: each with its take button (or "Taken"), the filter and the server's message. */
@Composable
fun CouponListScreen(
    modifier: Modifier = Modifier,
    callbacks: CouponListScreenCallbacks,
    listScrollToTop: Boolean,
    contentPadding: WelvoNixTabState,
) {
    val viewModel = callbacks.viewModel
    // The padding comes after verticalScroll, so it is part of the scrolled content and appears
    // below the last row.
    Column(modifier = modifier.verticalScroll(rememberScrollState()).padding(bottom = contentPadding.bottom)) {
        Text(stringResource(CouponStrings.coupon_filter), Modifier.clickable { callbacks.onFilter() }.padding(8.dp))
        viewModel.message.value?.let { Text(it, Modifier.padding(8.dp)) }
        val coupons = viewModel.shown()
        if (coupons.isEmpty() && viewModel.isLoaded) Text(stringResource(CouponStrings.coupon_list_empty), Modifier.padding(8.dp))
        for (coupon in coupons) {
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                Text(coupon.Name ?: "", Modifier.weight(1f))
                // The repository sets IsCollected from the member's coupon ids. A taken coupon
                // shows a label with no tap action.
                if (coupon.IsCollected) {
                    Text(stringResource(CouponStrings.coupon_taken))
                } else {
                    Text(stringResource(CouponStrings.coupon_take), Modifier.clickable { callbacks.onTake(coupon.CyteRoId) })
                }
            }
        }
    }
}
