/*
 * Holds the card repository and two lazily created event gates, one for fetch-finished signals and
 * one for loading updates.
 */
package app.brivanor.barcode

import androidx.lifecycle.ViewModel
import app.livedata.EventGate

class MemberBarCodeViewModel(
    val repo: MemberCardRepo
) : ViewModel() {
    val barCodeResult = lazy { EventGate<EmptyHolder>() }
    val loadingLiveData = lazy { EventGate<LoadingState>() }
}
