package com.torlanix.module.coupon.uiv2.transfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CouponApiService
import country.CountryItem
import coupon.transfer.ui.CouponTransferRepo
import kotlinx.coroutines.launch
import transfer.PhoneTransferState

/**
 * The coupon transfer screen's state: the country list (the first country chosen at the start),
 * the phone number check and the transfer of coupon [couponId] to the number's member.
 */
class CouponTransferViewModel : ViewModel() {
    lateinit var repo: CouponTransferRepo
    var shopId: Int = 0
    var couponId: Long = 0L

    val countryList = MutableLiveData<List<CountryItem>>()
    val selectableCountryList = MutableLiveData<List<CountryItem>>()
    val state = MutableLiveData<PhoneTransferState?>()
    val input = MutableLiveData<String>()

    /** The coupon ticket the dialog shows. */
    val ticket = MutableLiveData<Any?>()

    fun loadCountries() {
        viewModelScope.launch {
            try {
                val items = repo.getCountryProfileList().mapIndexed { i, p ->
                    CountryItem(p.id, p.aliasCode, p.name ?: "", p.countryCode, i == 0)
                }
                countryList.value = items
                selectableCountryList.value = items
            } catch (e: Exception) {
                state.value = PhoneTransferState.FinishableError(e.message ?: "")
            }
        }
    }

    private val selectedCountry: CountryItem?
        get() = selectableCountryList.value?.firstOrNull { it.isSelected }

    /** Checks [phoneNumber] with the server for the chosen country; a good number asks for confirmation. */
    fun submitPhoneNumber(phoneNumber: String) {
        if (phoneNumber.isEmpty()) {
            state.value = PhoneTransferState.EmptyInput
            return
        }
        val country = selectedCountry
        viewModelScope.launch {
            try {
                val result = repo.checkPhoneNumber(phoneNumber, country?.code ?: "")
                state.value = if (result.returnCode == "API3702") PhoneTransferState.InvalidFormat
                else PhoneTransferState.PhoneSubmit(country?.dialCode ?: "", phoneNumber)
            } catch (e: Exception) {
                state.value = PhoneTransferState.AlertMessage(e.message ?: "")
            }
        }
    }

    /** Give (app.category.ui.SearchClickListener's branch 1): checks [phoneNumber], then asks to confirm the transfer. */
    fun transfer(phoneNumber: String) = submitPhoneNumber(phoneNumber)

    /** Gives the coupon to the member of [phoneNumber]; a refusal shows the server's message. */
    fun transferCoupon(phoneNumber: String) {
        val country = selectedCountry
        viewModelScope.launch {
            try {
                val result = TorlaNixApiClient.create(CouponApiService::class.java).transferCoupon(
                    mapOf(
                        "shopId" to shopId,
                        "memberId" to app.config.AppConfig.getMemberId(),
                        "couponId" to couponId,
                        "countryCode" to (country?.dialCode ?: ""),
                        "cellPhone" to phoneNumber,
                    )
                )
                state.value = if (result.returnCode == "API0001") PhoneTransferState.Succeeded
                else PhoneTransferState.DismissableError(result.message ?: "")
            } catch (e: Exception) {
                state.value = PhoneTransferState.AlertMessage(e.message ?: "")
            }
        }
    }

    fun setInput(text: String) {
        input.value = text
    }

    /** Forgets the last state (after its message is closed). */
    fun reset() {
        state.value = null
    }
}
