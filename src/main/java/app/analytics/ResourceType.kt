package app.analytics

/** The kind of resource a resource-load log line is about; [value] is what is sent. */
enum class ResourceType(val value: String) {
    Image("image"),
}
