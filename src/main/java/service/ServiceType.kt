package service

/** The kind of shopping service the app is in: the online shop or a retail (PX) store. */
enum class ServiceType {
    Normal,
    RetailStore,
    Unknown,
    ;

    /** The type's name as analytics and the server take it. */
    val value: String get() = name
}
