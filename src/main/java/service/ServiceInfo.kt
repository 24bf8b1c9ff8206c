package service

/** A shopping service the shop offers: its name and type. */
data class ServiceInfo(val name: String, val serviceType: ServiceType)
