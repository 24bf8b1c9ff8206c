/*
 * Composes the member's coupons tab from MyCouponViewModel. It shows a filter row, then an
 * optional message or empty notice, then one ticket for each coupon that passes the filter. A
 * remembered CouponViewState carries a once-a-second clock to the tickets while the screen stays
 * in composition. The callbacks object supplies the view model, each coupon's ticket data and
 * every tap action.
 */
package com.torlanix.module.coupon.uiv2.collected

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import coupon.data.CouponTicket
import coupon.ui.compose.CouponItemsContent
import coupon.ui.compose.CouponTopItem
import coupon.ui.items.ContentSlot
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
    // This check runs on every recomposition. Returning here skips the clock and the list, so
    // nothing is started while the member is logged out.
    if (!config.AppConfig.isLoggedIn()) {
        ShouldLoginPage(modifier = modifier, onClick = { callbacks.onLogin() })
        return
    }
    val viewModel = callbacks.viewModel
    // The tickets' clock ticks each second while the tab is shown.
    val ticketState = remember { CouponViewState() }
    val scope = rememberCoroutineScope()
    // The effect is keyed on the remembered state, so the loop starts once each time the screen
    // enters composition. The job is stored on the state so that the returned disposable can reach
    // it when the effect ends.
    DisposableEffect(ticketState) {
        ticketState.job = scope.launch {
            while (true) {
                ticketState.now.value = System.currentTimeMillis()
                delay(1000)
            }
        }
        JobCancelDisposable(ticketState)
    }
    val coupons = viewModel.shown()
    val message = viewModel.message.value
    // A list that has not been loaded yet is not treated as empty. Before the first successful
    // load, coupons is empty and isLoaded is false, so neither the notice nor any ticket is shown.
    val empty = coupons.isEmpty() && viewModel.isLoaded
    val tickets = coupons.map { CouponTicket(it.Name ?: "", callbacks.ticketOf(it)) }
    val items = CouponItemsContent(tickets, ticketState, callbacks)
    LazyColumn(modifier = modifier, contentPadding = PaddingValues(bottom = contentPadding.bottom)) {
        item { Text(stringResource(CouponStrings.coupon_filter), Modifier.clickable { callbacks.onFilter() }.padding(8.dp)) }
        // The top item shows the message, the empty notice, or both when there is a message and
        // the loaded list is empty.
        if (message != null || empty) item {
            with(CouponTopItem(false, ContentSlot {
                Column {
                    message?.let { Text(it, Modifier.padding(8.dp)) }
                    if (empty) Text(stringResource(CouponStrings.coupon_list_empty), Modifier.clickable { callbacks.onFindCoupons() }.padding(8.dp))
                }
            })) { invoke() }
        }
        // Items are looked up by index into tickets, which lines up with coupons because tickets
        // is mapped one to one from it.
        items(tickets.size) { with(items) { invoke(it) } }
    }
}
