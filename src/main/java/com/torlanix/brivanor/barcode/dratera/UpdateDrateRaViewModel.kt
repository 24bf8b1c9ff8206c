/*
 * View model that owns the carrier code and save-result LiveData and starts load and save work in
 * viewModelScope. It passes itself to GetCarrierCodeCoroutine and UpdateCarrierCodeCoroutine, so
 * that work is cancelled when the model is cleared.
 */
package com.torlanix.brivanor.barcode.dratera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dratera.GetCarrierCodeCoroutine
import dratera.UpdateCarrierCodeCoroutine
import dratera.UpdateDrateRaRepo
import kotlinx.coroutines.launch

/** Reads and saves the member's invoice carrier code. */
class UpdateDrateRaViewModel(val repo: UpdateDrateRaRepo) : ViewModel() {
    val carrierCodeEvent = lazy { MutableLiveData<String>() }
    val updateResultEvent = lazy { MutableLiveData<UpdateDrateRaState>() }
    private val loading = MutableLiveData<Boolean>()

    fun loading(): MutableLiveData<Boolean> = loading

    fun getCarrierCode() {
        // setValue must run on the main thread, so this method and updateCarrierCode must be
        // called from it.
        loading.value = true
        viewModelScope.launch { GetCarrierCodeCoroutine(true, this@UpdateDrateRaViewModel).invoke() }
    }

    fun updateCarrierCode(carrierCode: String) {
        loading.value = true
        viewModelScope.launch { UpdateCarrierCodeCoroutine(true, this@UpdateDrateRaViewModel, carrierCode).invoke() }
    }
}
