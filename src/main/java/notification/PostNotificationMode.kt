package notification

/** What the notification prompt asks of the member. */
enum class PostNotificationMode {
    /** Asks whether the app may post notifications, then requests the permission. */
    REQUEST
}
