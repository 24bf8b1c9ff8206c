/*
 * Turns an API result that holds the app announcement query into a list of AnnouncementAction
 * objects, one for each action entry, copying its code, message, id and frequency.
 */
package app.callbacks

import api.ApiResult
import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.graphql.api.AppAnnouncementQuery

object AnnouncementListMapper: ((ApiResult) -> List<AnnouncementAction>) {
    override fun invoke(res: ApiResult): List<AnnouncementAction> = (res.data as AppAnnouncementQuery.Data?)
        ?.welcomePage?.appAnnouncementList?.actions?.map { action ->
            AnnouncementAction().also { announcement ->
                announcement.code = action?.code?.toInt() ?: 0
                announcement.message = action?.message
                announcement.announcementId = action?.announcementId
                announcement.frequency = action?.frequency
            }
        } ?: ArrayList()
}
