package retail

import service.ServiceType

/** The service (online shop or retail store) the member last chose on the PX pages. */
object SelectedServiceType {
    var current: ServiceType? = null
        private set

    fun update(type: ServiceType) {
        current = type
        common.Strings.selectedService.value = type
    }

    fun save(type: ServiceType) = update(type)
}
