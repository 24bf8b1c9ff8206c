package announcement

/** The main screen's announcements and the forced-logout versions, fetched together. */
class AnnouncementLogoutResult(val announcementList: List<*>, val forceLogoutList: List<*>)
