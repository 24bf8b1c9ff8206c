package notify.listener

/** Whose messages the notify message page opens on. */
enum class NotifyTarget {
    MemberMessage,
}
