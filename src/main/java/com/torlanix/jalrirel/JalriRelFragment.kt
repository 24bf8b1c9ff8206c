/*
 * Inflates the work detail layout, hands itself to jalrirel's observers and listeners, and loads
 * the work once per view model. Views are reached through Lazy fields that the observers read.
 * LiveData from JalriRelViewModel drives the detail, loading and share. The Share menu item goes
 * through share(), whose short-lived shareUrl reaches ShareObserver.
 */
package com.torlanix.jalrirel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.cart.viewmodel.ProductItem
import app.cms.CmsListenerHost
import app.routing.extras.productPageRoute
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.jalrirel.ui.SingleItemListView
import com.torlanix.jalrirel.ui.StaffBoardRelatedWorksView
import com.torlanix.nineyirouter.Router
import com.torlanix.staffboard.StaffBoardListFragment
import com.torlanix.views.TorlanixEmptyView
import jalrirel.DetailInfoObserver
import jalrirel.ListItemListener
import jalrirel.LoadingObserver
import jalrirel.RelatedWorkListener
import jalrirel.ScrollChangeListener
import jalrirel.ShareObserver
import launcher.IntentLauncher
import staffboard.RelatedWork

/**
 * A staff-board work's detail (route StaffBoardListFragment.DETAIL_ROUTE, the work id
 * under CmsListenerHost.STAFF_BOARD_WORK_ID): the work (Compose DetailContent, with its video),
 * related works (each opens its own detail), the work's products (each opens the product page)
 * and share in the options menu. The pieces are jalrirel's observers.
 */
class JalriRelFragment : ActionBarFragment() {
    /**
     * This is a Lazy, not a delegate, so callers read viewModel.value; the view fields below work
     * the same way.
     */
    val viewModel = viewModels<JalriRelViewModel>()
    /**
     * Each view lookup runs requireView() on its first .value and keeps that view from then on, so
     * it must first be read after onCreateView has returned a view.
     */
    val scrollView = lazy { requireView().findViewById<View>(R.id.jalrirel_scroll) }
    val staffBoardItemView = lazy { requireView().findViewById<View>(R.id.jalrirel_staff_board_item) }
    val detailComposeView = lazy { requireView().findViewById<ComposeView>(R.id.jalrirel_detail_compose) }
    val emptyView = lazy { requireView().findViewById<TorlanixEmptyView>(R.id.jalrirel_empty) }
    val relatedWorksGroup = lazy { requireView().findViewById<View>(R.id.jalrirel_related_group) }
    val relatedWorksView = lazy { requireView().findViewById<StaffBoardRelatedWorksView>(R.id.jalrirel_related_works) }
    val emptyProductText = lazy { requireView().findViewById<View>(R.id.jalrirel_empty_products) }
    val singleItemList = lazy { requireView().findViewById<SingleItemListView>(R.id.jalrirel_products) }
    val progressBar = lazy { requireView().findViewById<View>(R.id.jalrirel_progress) }

    /** What the share sheet is titled by: this work's title. */
    val shareable get() = this

    /**
     * Opens another detail screen of this same route for the tapped work's id.
     */
    val relatedWorkListener = object : RelatedWorkListener {
        override fun onWorkClick(relatedWork: RelatedWork) {
            val route = Router.build(StaffBoardListFragment.DETAIL_ROUTE)
            route.args.putString(CmsListenerHost.STAFF_BOARD_WORK_ID, relatedWork.id)
            route.routeWithCallback(requireContext(), null)
        }
    }

    val itemListener = object : ListItemListener {
        override fun onItemClick(item: ProductItem) {
            IntentLauncher.productPageRoute(item.salePageId).start(context, null)
        }
    }

    /**
     * Gives "" while no detail has loaded or the work has no title.
     */
    fun getDetailTitle(): String = viewModel.value.detailState.value?.detailInfo?.title.orEmpty()

    fun getShareTitle(): String = getDetailTitle()

    /**
     * Does nothing when the activity is not an AppCompatActivity or has no support action bar.
     */
    fun setActionBarView(view: View) {
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            customView = view
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.jalrirel_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView.value.setTitle(R.string.staff_board_detail_empty)
        val model = viewModel.value
        // Each observer receives this fragment and reaches its views through the lazy fields.
        model.detailState.observe(viewLifecycleOwner, DetailInfoObserver(this))
        model.isLoading.observe(viewLifecycleOwner, LoadingObserver(this))
        model.shareUrl.observe(viewLifecycleOwner, ShareObserver(this))
        scrollView.value.setOnScrollChangeListener(ScrollChangeListener(this))
        // Loads only while detailState is empty, so a recreated view reuses the loaded work.
        // Missing arguments load with a null id.
        if (model.detailState.value == null) model.load(arguments?.getString(CmsListenerHost.STAFF_BOARD_WORK_ID))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, R.string.share)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items other than Share go to the default handling.
        if (item.itemId != MENU_SHARE) return super.onOptionsItemSelected(item)
        // share() sets shareUrl and clears it at once, so ShareObserver sees the link as a single
        // change.
        viewModel.value.share()
        return true
    }

    companion object {
        /**
         * The one id that both the menu add and the selection check use.
         */
        const val MENU_SHARE = 1
    }
}
