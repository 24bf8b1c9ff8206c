package notify.listener

/** Whose messages the notify message page opens on (issue #16 gap). */
enum class NotifyTarget {
    MemberMessage,
}
