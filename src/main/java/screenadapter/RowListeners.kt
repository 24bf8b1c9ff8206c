package screenadapter

import app.cms.CmsListenerHost
import com.torlanix.nineyirouter.Router
import com.torlanix.product.firstscreen.ProductFirstScreenFragment
import jalrirel.RelatedWorkListener
import staffboard.RelatedWork

/** The staff board row: a tap on a work opens it on the staff board. */
class BoardModuleListener(private val fragment: ProductFirstScreenFragment) : RelatedWorkListener {
    override fun onWorkClick(relatedWork: RelatedWork) {
        val context = fragment.context ?: return
        val route = Router.build(CmsListenerHost.STAFF_BOARD_ROUTE)
        route.args.putString(CmsListenerHost.STAFF_BOARD_WORK_ID, relatedWork.id)
        route.routeWithCallback(context, null)
    }
}
