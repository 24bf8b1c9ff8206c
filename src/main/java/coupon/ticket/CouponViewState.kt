package coupon.ticket

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job

/** The coupon tickets' shared clock: [now] (epoch ms) as [job] ticks it; tickets count down from it. */
class CouponViewState {
    val now: MutableState<Long> = mutableStateOf(System.currentTimeMillis())
    var job: Job? = null
}
