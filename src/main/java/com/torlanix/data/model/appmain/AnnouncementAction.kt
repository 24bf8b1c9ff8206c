package com.torlanix.data.model.appmain

/** One app announcement: its code, message, id and how often it is shown. */
class AnnouncementAction {
    var code: Int = 0
    var message: String? = null
    var announcementId: String? = null
    var frequency: String? = null
}
