package screenadapter

import androidx.appcompat.app.AlertDialog
import app.cms.CmsListenerHost
import app.ui.click.ItemClickListener
import com.torlanix.nineyirouter.Router
import com.torlanix.product.firstscreen.ProductFirstScreenFragment
import itemmodel.ApplicableActivityFooterModel
import jalrirel.RelatedWorkListener
import staffboard.RelatedWork

/** The footer under the first five activities: lists all of the page's activities; picking one opens it. */
class ApplicableActivityFooterListener(private val fragment: ProductFirstScreenFragment) :
    ItemClickListener<ApplicableActivityFooterModel> {
    override fun onItemClick(pos: Int, item: ApplicableActivityFooterModel) {
        val context = fragment.context ?: return
        val activities = fragment.applicableActivities.toList()
        AlertDialog.Builder(context)
            .setItems(activities.map { "${it.tagText.orEmpty()}  ${it.title.orEmpty()}" }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                fragment.onApplicableActivityClick(activities[which])
            }
            .show()
    }
}

/** The staff board row: a tap on a work opens it on the staff board. */
class BoardModuleListener(private val fragment: ProductFirstScreenFragment) : RelatedWorkListener {
    override fun onWorkClick(relatedWork: RelatedWork) {
        val context = fragment.context ?: return
        val route = Router.build(CmsListenerHost.STAFF_BOARD_ROUTE)
        route.args.putString(CmsListenerHost.STAFF_BOARD_WORK_ID, relatedWork.id)
        route.routeWithCallback(context, null)
    }
}
