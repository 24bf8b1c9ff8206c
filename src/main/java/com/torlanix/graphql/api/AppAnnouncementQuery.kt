/*
 * Wraps the AppAnnouncement operation: one required shopId variable, with Data following
 * welcomePage and appAnnouncementList down to each action's fields.
 */
package com.torlanix.graphql.api

/** The announcements the main screen shows for a shop. */
class AppAnnouncementQuery(val shopId: Int) : GraphQuery<AppAnnouncementQuery.Data> {

    override fun operationName() = "AppAnnouncement"
    override fun queryDocument() = """query AppAnnouncement(${'$'}shopId: Int!) {
  welcomePage(shopId: ${'$'}shopId) {
    appAnnouncementList { actions { code message announcementId frequency } }
  }
}"""
    override fun variables(): Map<String, Any?> = mapOf("shopId" to shopId)
    override fun dataType() = Data::class.java

    class Data(val welcomePage: WelcomePage?)
    class WelcomePage(val appAnnouncementList: AppAnnouncementList?)
    /**
     * The list, each of its entries and every Action field may be null, so readers check each
     * step.
     */
    class AppAnnouncementList(val actions: List<Action?>?)
    class Action(val code: String?, val message: String?, val announcementId: String?, val frequency: String?)
}
