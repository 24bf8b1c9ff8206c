/*
 * Every five seconds, refetches the current transaction if an id exists, and loops until the
 * coroutine is cancelled.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PayOfflineViewModel
import kotlinx.coroutines.delay

internal suspend fun PayOfflineViewModel.pollPayOfflineStatus() {
    delay(5 * 1000)
    while (true) {
        stateData.value?.transactionId?.let { getTransaction(it) }
        delay(5 * 1000)
    }
}
