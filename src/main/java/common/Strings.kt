package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import service.ServiceType

/** The PX pages' chosen service as live data (set with [retail.SelectedServiceType.update]). */
object Strings {
    val selectedService = MutableLiveData<ServiceType?>()

    fun liveData(): LiveData<ServiceType?> = selectedService
}
