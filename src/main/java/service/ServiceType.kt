package service

/** The kind of shopping service the app is in: the online shop or a retail (PX) store. */
enum class ServiceType {
    Normal,
    RetailStore,
    Unknown,
}
