package navigation

import app.router.routes.webViewContentRoute
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.nineyirouter.RouteMeta
import config.AppConfig
import notify.listener.NotifyTarget

/** The member zone's pages: the web ones open the shop's page in the web view host. */
object ActivityUtils {
    fun browseHistory(): RouteMeta = page("V2/BrowseHistory")

    /** The notifications screen (com.torlanix.notify.NotifyTabFragment) on the tab of [target]'s messages. */
    fun notifyMessage(target: NotifyTarget): RouteMeta = com.torlanix.nineyirouter.Router.build("com.torlanix.base.router.args.NotifyTabFragment")
        .also { com.torlanix.notify.NotifyTabFragment.tabIndex = notify.listener.MessageType.valueOf(target.name).position }

    fun favoriteLocation(locationId: String?): RouteMeta = page("V2/FavoriteLocation" + (locationId?.let { "?locationId=$it" } ?: ""))

    private fun page(path: String): RouteMeta = webViewContentRoute(WebActivityArgs(url = AppConfig.getWebHost() + path))

    /** A staff-board work's page ([workId]; its [type] goes along): its detail (com.torlanix.jalrirel.JalriRelFragment). */
    fun buildRoute(workId: String, type: String?): RouteMeta = com.torlanix.nineyirouter.Router.build(com.torlanix.staffboard.StaffBoardListFragment.DETAIL_ROUTE).apply {
        args.putString(app.cms.CmsListenerHost.STAFF_BOARD_WORK_ID, workId)
        args.putString("com.torlanix.staffboard.type", type)
    }

    /** Back to the home screen (MainActivity), closing the screens above it (DialogActionClickListener). */
    fun goHome(activity: android.app.Activity?) {
        activity ?: return
        activity.startActivity(android.content.Intent(activity, com.torlanix.MainActivity::class.java)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    /** Opens a parsed [link] (a web address) with the app that views it (a video link: the player or browser). */
    fun openLink(activity: android.app.Activity, link: String) = sp.ActivityUtils.openUrl(activity, link, false)
}
