package com.torlanix.module.coupon.uiv2.collected

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import coupon.ticket.CouponTicket
import coupon.ticket.CouponViewState
import coupon.ui.compose.JobCancelDisposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torlanix.module.coupon.uiv2.main.WelvoNixTabState
import coupon.res.CouponStrings
import coupon.ui.compose.ShouldLoginPage

/** The member's coupons; logged out, the "please log in" page. */
@Composable
fun MyCouponScreen(
    modifier: Modifier = Modifier,
    callbacks: MyCouponScreenCallbacks,
    listScrollToTop: Boolean,
    contentPadding: WelvoNixTabState,
) {
    if (!config.AppConfig.isLoggedIn()) {
        ShouldLoginPage(modifier = modifier, onClick = { callbacks.onLogin() })
        return
    }
    val viewModel = callbacks.viewModel
    // The tickets' clock ticks each second while the tab is shown.
    val ticketState = remember { CouponViewState() }
    val scope = rememberCoroutineScope()
    DisposableEffect(ticketState) {
        ticketState.job = scope.launch {
            while (true) {
                ticketState.now.value = System.currentTimeMillis()
                delay(1000)
            }
        }
        JobCancelDisposable(ticketState)
    }
    Column(modifier = modifier.verticalScroll(rememberScrollState()).padding(bottom = contentPadding.bottom)) {
        viewModel.message.value?.let { Text(it, Modifier.padding(8.dp)) }
        if (viewModel.coupons.value.isEmpty() && viewModel.isLoaded) {
            Text(stringResource(CouponStrings.coupon_list_empty), Modifier.clickable { callbacks.onFindCoupons() }.padding(8.dp))
        }
        for (coupon in viewModel.coupons.value) {
            Text(coupon.Name ?: "", Modifier.padding(8.dp))
            CouponTicket(data = callbacks.ticketOf(coupon), couponState = ticketState, onClick = callbacks::onTicketButton)
        }
    }
}
