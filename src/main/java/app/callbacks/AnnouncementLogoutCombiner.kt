/*
 * Packs the two lists, in argument order, into one AnnouncementLogoutResult without checking their
 * element types.
 */
package app.callbacks

import announcement.AnnouncementLogoutResult

object AnnouncementLogoutCombiner: ((List<*>, List<*>) -> AnnouncementLogoutResult) {
    override fun invoke(announcementList: List<*>, forceLogoutList: List<*>) =
        AnnouncementLogoutResult(announcementList, forceLogoutList)
}
