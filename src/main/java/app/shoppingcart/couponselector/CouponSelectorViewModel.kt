package app.shoppingcart.couponselector

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.cytero.DispatchCodeResponse
import errors.ErrorCodes
import kotlinx.coroutines.launch
import wrapper.ProductWrapper

/** The coupon selector's state and its calls (typed codes, referral code, the coupon list). */
class CouponSelectorViewModel(val repository: CouponSelectorRepository) : ViewModel() {

    val loading = MutableLiveData(false)
    val wrappers: MutableLiveData<List<ProductWrapper>> = repository.wrappers
    val clearInputEvent = MutableLiveData<ClearInputEvent>()
    val dispatchMessage = MutableLiveData<DialogMessage>()
    val toastMessage = MutableLiveData<ToastMessage>()
    val emptyStateEvent = MutableLiveData<MemberCardPrivacyPolicyFragmentConfig>()
    val httpErrorEvent = MutableLiveData<MemberSessionProvider?>()
    val addToCartEvent = MutableLiveData<AddToCartCoroutine>()

    fun loadCoupons() {
        LoadCouponsLambda(this).invoke()
    }

    /** After a load or a change: a list without coupons shows the empty state. */
    fun resetState() {
        if (wrappers.value.orEmpty().none { it is ProductWrapper.CouponItem }) ShowEmptyStateLambda(this).invoke()
    }

    /** A tap on a coupon selects it (a second tap clears it); one coupon at most. */
    fun select(id: Long) {
        wrappers.value = wrappers.value.orEmpty().map {
            if (it is ProductWrapper.CouponItem) it.copy(isSelected = it.id == id && !it.isSelected) else it
        }
    }

    /** A promo (referral) code: set on the cart, then the list is read again. */
    fun dispatchPromoCode(code: String) {
        viewModelScope.launch {
            try {
                DispatchMessageLambda(this@CouponSelectorViewModel).invoke(repository.setPromoCode(code).Message)
                loadCoupons()
            } catch (t: Throwable) {
                ErrorDialogLambda(this@CouponSelectorViewModel).invoke(ErrorCodes.ErrorSource.ApiServer, "052", t)
                loading.postValue(false)
            }
        }
    }

    /** A code that gave a coupon: the server's message, then the list is read again. */
    fun handleDispatchResponse(response: DispatchCodeResponse?) {
        DispatchMessageLambda(this).invoke(response?.message)
        loadCoupons()
    }

    fun removeReferralCode() {
        loading.postValue(true)
        viewModelScope.launch {
            try {
                ShoppingCartResultLambda(this@CouponSelectorViewModel).invoke(repository.removeReferralCode())
                loadCoupons()
            } catch (t: Throwable) {
                ErrorDialogLambda(this@CouponSelectorViewModel).invoke(ErrorCodes.ErrorSource.ApiServer, "053", t)
                loading.postValue(false)
            }
        }
    }
}
