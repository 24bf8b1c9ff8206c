package garvinor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The quick-checkout popup's order info: rebuilt with the chosen pay type (null: the shop's default). */
class OrderInfoViewModel : ViewModel() {
    class OrderInfo(val payType: String?)

    val orderInfoLiveData = MutableLiveData<OrderInfo>()

    fun buildOrderInfo(payType: String?): OrderInfo = OrderInfo(payType)
}

/** The popup's order info (app.salepage.filter.MultiActionClickListener action 3). */
val QuickCheckoutOrderInfoPopup.viewModel: OrderInfoViewModel
    get() = ViewModelProvider(this)[OrderInfoViewModel::class.java]
