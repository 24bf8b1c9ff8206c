package com.torlanix.px.telremex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import service.ServiceType

/** The PX category page's state: the category and service whose page shows. */
class PxTelreMexMainViewModel : ViewModel() {
    class Selection(val categoryId: Int, val serviceType: ServiceType, val forceRefresh: Boolean)

    val selection = MutableLiveData<Selection>()

    fun updateSelection(categoryId: Int, serviceType: ServiceType, fromRestore: Boolean, forceRefresh: Boolean) {
        selection.value = Selection(categoryId, serviceType, forceRefresh)
    }
}
