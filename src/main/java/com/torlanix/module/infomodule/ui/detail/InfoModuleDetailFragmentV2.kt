/*
 * Shows the detail page of one info module as a two-column grid of items, with a basket panel that
 * shows or hides as the list scrolls, and lets the user share the page as a shortened link.
 * onCreate builds the presenter and adapter and reads the page type, id and title from the
 * arguments. onCreateView inflates the layout and wires the grid, adapter callback and basket
 * listener. onResume asks the presenter for data while the adapter is empty, and results come back
 * through the InfoModuleDetailView overrides. Pause and resume are passed on to the visible item
 * holders and to the auto-scrolling pager.
 */
package com.torlanix.module.infomodule.ui.detail

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torlanix.base.menu.shareview.ShareActionProvider
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.base.views.dialog.LoadingDialogFragment
import com.torlanix.brivanor.v2.loyaltypoint.ApiErrorException
import com.torlanix.module.infomodule.ui.detail.ui.InfoBasketLayout

import res.StringResources

import app.resources.StringResources as CommonStrings

import share.ShareIntent
import share.Shareable

import kotlin.jvm.JvmField

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import shortlink.ShortLinkService
import shortlink.ShortLinkRequest

import tracking.AnalyticsTracker

import app.rx.ErrorHandler
import app.salepage.type.SalePageType
import app.util.ViewFinder

import sp.ActivityUtils
import app.toast.ToastHelper as AppUtils

import infomodule.detail.InfoBasketCallbackImpl
import infomodule.detail.InfoModuleDetailPresenter
import infomodule.detail.InfoModuleDetailView
import infomodule.detail.InfoModuleShareListener
import infodetail.InfoModuleSpacingDecoration
import infomodule.detail.InfoModuleSpanSizeLookup
import infomodule.detail.InfoModuleLifecycle as InfoModuleLifecycleHolder

import infoholder.InfiniteAutoScrollHolder

import app.infomodule.detail.InfoModuleItem

import infocomponent.InfoModuleComponents

import infomodule.InfoModuleModule

import injection.DoubleCheck

import infofactory.AdapterFactory
import infofactory.PresenterFactory
import infofactory.RepositoryFactory

import optionmenu.MenuHelper
import optionmenu.MenuItemType

import infores.R

class InfoModuleDetailFragmentV2 : ActionBarFragment(), InfoModuleDetailView {

    /**
     * Public JVM field, set in onCreate from the presenter provider; clearPresenter is called on
     * it in onDestroy.
     */
    @JvmField
    var presenter: InfoModuleDetailPresenter? = null

    @JvmField
    var adapter: InfoModuleDetailAdapter? = null

    private lateinit var rootView: View
    /**
     * Assigned only in onCreateView; the scroll listener added by showBasketItems reads it, so
     * scrolling must not happen before the view exists.
     */
    private lateinit var mManager: GridLayoutManager

    var infoType: SalePageType? = null
    /**
     * Stays DEFAULT_INT (0) when the "infomoduleDetailId" argument is absent, and is sent as that
     * 0 to the presenter and to page-view tracking.
     */
    private var infoDetailId: Int = DEFAULT_INT
    private var title: String? = null
    private var favoriteCategory: String? = null

    private val basketLayoutLazy = ViewFinder.bindView<InfoBasketLayout>(R.id.info_detail_basket_layout) { rootView }
    private val recyclerViewLazy = ViewFinder.bindView<RecyclerView>(R.id.infomodule_detail_recyclerview) { rootView }
    private val progressBarLazy = ViewFinder.bindView<ProgressBar>(R.id.infomodule_detail_progressbar) { rootView }

    /**
     * Logs a share event, then shows a loading dialog while the link is built and shortened inside
     * lifecycleScope, so the work is cancelled with the fragment's lifecycle. The share sheet
     * opens only when both steps succeed.
     */
    override fun shareInfoModule(@StringRes title: Int, shareId: Int, shareable: Shareable.ShareParams) {
        val loadingDialog = LoadingDialogFragment()

        AnalyticsTracker.getInstance().trackEvent(getString(title), getString(StringResources.ga_action_share), shareId.toString())
        loadingDialog.show(parentFragmentManager, "")

        lifecycleScope.launch {
            try {
                val shareUrl = shareable.createLink()
                val shortUrl = ShortLinkService.getShortLink(ShortLinkRequest(shareUrl))
                ShareIntent().apply {
                    this.title = shareable.title
                    this.link = shortUrl
                    share(this@InfoModuleDetailFragmentV2.requireContext())
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorHandler.handleError(e)
            } finally {
                // Runs on success, failure and cancellation alike, so the dialog never stays on
                // screen.
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Both lists are copied into new ArrayLists, so the basket panel and the adapter each get a
     * list separate from the caller's.
     */
    override fun showItemLists(allList: List<InfoModuleItem>, basketItemList: List<InfoModuleItem>) {
        // basket layout data
        basketLayout?.setupListItemData(ArrayList(basketItemList))

        // list data with no basket data
        adapter?.items = ArrayList(allList)
        adapter?.notifyDataSetChanged()

        // setting divider
        val infomoduleSpacingDecoration = InfoModuleSpacingDecoration()
        // A new decoration is created and added on each call; its spacing is set below only when
        // getPositionByType(5) returns a non-null value.
        recyclerView?.addItemDecoration(infomoduleSpacingDecoration)
        adapter?.getPositionByType(5)?.let {
            infomoduleSpacingDecoration.spacing = it
        }

        // The progress bar is hidden only here, once items have been handed to the adapter.
        rootView.findViewById<ProgressBar>(R.id.infomodule_detail_progressbar).visibility = View.GONE
    }

    /**
     * A null message falls back to the outdated-page text. The activity is finished right after
     * the message is shown, so any error closes the page.
     */
    override fun showError(message: String?) {
        val outdateMessage = getString(R.string.infomodule_detail_outdateMessage)
        val alertMessage = message ?: outdateMessage
        context?.let { AppUtils.showMessage(it, alertMessage) }
        ActivityUtils.finishActivity(activity)
    }

    override fun hideBasketLayout() {
        basketLayout?.visibility = View.INVISIBLE
    }

    override fun showBasketLayout() {
        basketLayout?.visibility = View.VISIBLE
    }

    /**
     * Looked up from rootView on each access, so reading it before onCreateView throws because
     * rootView is lateinit.
     */
    val basketLayout: InfoBasketLayout?
        get() = rootView.findViewById(R.id.info_detail_basket_layout)

    private val recyclerView: RecyclerView?
        get() = rootView.findViewById(R.id.infomodule_detail_recyclerview)

    /**
     * Adds a scroll listener that decides basket visibility from the view type of the last visible
     * item. Types 1 and 5 trigger AutoHide, but only while the panel is visible and not animating.
     * Any other type either hides the panel when basketItemList is empty or, if the panel is
     * invisible, makes it visible with AutoShow. Example: with two basket items and the panel
     * invisible, scrolling to a type-3 item shows it. Scrolling on to a type-5 item hides it
     * again.
     */
    override fun showBasketItems(basketItemList: List<InfoModuleItem>) {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemPosition = mManager.findLastVisibleItemPosition()
                // findLastVisibleItemPosition returns -1 when no item is laid out, so nothing
                // changes in that case.
                if (visibleItemPosition >= 0) {
                    val lastVisibleItemType = adapter?.items?.get(visibleItemPosition)?.viewType()

                    // condition for displaying basket layout with auto animation
                    if ((lastVisibleItemType != null && lastVisibleItemType == 1) ||
                        (lastVisibleItemType != null && lastVisibleItemType == 5)
                    ) {
                        if (basketLayout?.visibility == View.VISIBLE && basketLayout?.isAnimating == false) {
                            basketLayout?.show(InfoBasketLayout.ShowType.AutoHide)
                        }
                    } else {
                        if (basketItemList.isEmpty()) {
                            basketLayout?.visibility = View.INVISIBLE
                        } else {
                            if (basketLayout?.visibility == View.INVISIBLE) {
                                basketLayout?.visibility = View.VISIBLE
                                basketLayout?.show(InfoBasketLayout.ShowType.AutoShow)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Handles only request code 1 with RESULT_OK. The pager of the auto-scroll item (view type 3)
     * moves to the "resultExtraPageIndex" page, which is 0 when the extra is missing. If that item
     * is not currently laid out, findViewHolderForLayoutPosition returns null and nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // restore the page of the auto-scrolling item
            adapter?.getPositionByType(3)?.takeIf { it >= 0 }?.let { position ->
                recyclerView?.findViewHolderForLayoutPosition(position)?.let { viewHolder ->
                    (viewHolder as? InfiniteAutoScrollHolder)?.let { infiniteAutoScrollHolder ->
                        data?.let { intent ->
                            val pageIndex = intent.getIntExtra("resultExtraPageIndex", 0)
                            infiniteAutoScrollHolder.viewPager?.setCurrentItem(pageIndex, true)
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the module component has to be set up before the detail dependencies are built
        InfoModuleComponents.infoModuleComponent
        // The presenter factory gets the repository provider, so the repository is built through
        // that provider rather than directly.
        val module = InfoModuleModule()
        val repositoryProvider = DoubleCheck.provider(RepositoryFactory(module))
        val presenterProvider = DoubleCheck.provider(PresenterFactory(module, repositoryProvider))
        val adapterProvider = DoubleCheck.provider(AdapterFactory(module))
        presenter = presenterProvider.get()
        adapter = adapterProvider.get()
        // A retained fragment keeps its instance across configuration changes. The presenter and
        // adapter, with its items, survive, and onResume skips the fetch when items are already
        // present.
        retainInstance = true
        setHasOptionsMenu(true)
        // Matches the argument against SalePageType names ignoring case, so "article" gives
        // Article. A missing or unknown value leaves infoType null, and then no tracking or
        // category branch runs.
        infoType = requireArguments().getString("infomoduleType")?.let { typeExtra ->
            SalePageType.values().find {
                it.name.equals(typeExtra, true)
            }
        }
        infoDetailId = requireArguments().getInt("infomoduleDetailId", DEFAULT_INT)
        title = requireArguments().getString("com.torlanix.module.infomodule.ui.detail.title")
        // Hands this fragment to the presenter as its InfoModuleDetailView.
        presenter?.initialPresenter(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        (MenuHelper.addMenuItem(requireActivity(), menu, MenuItemType.Share).actionProvider as? ShareActionProvider)?.shareListener =
            InfoModuleShareListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView must be assigned before anything below, because the recyclerView and
        // basketLayout getters read it.
        rootView = inflater.inflate(R.layout.infomodule_detail_layout, container, false)
        title?.let(::setActionBarTitle)

        mManager = GridLayoutManager(activity, 2)
        // Span widths within the two columns come from InfoModuleSpanSizeLookup, which is given
        // this fragment.
        mManager.spanSizeLookup = InfoModuleSpanSizeLookup(this)
        recyclerView?.layoutManager = mManager
        recyclerView?.adapter = adapter
        adapter?.callback = InfoModuleDetailAdapterCallback(this)
        basketLayout?.setOnInfoBasketAnimateListener(InfoBasketCallbackImpl(this))
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy rather than onDestroyView, so the presenter is cleared only when the
        // retained instance itself is destroyed.
        presenter?.clearPresenter()
    }

    override fun onPause() {
        super.onPause()
        // Only attached children are visited, so off-screen holders receive no onPause.
        recyclerView?.children?.forEach {
            (recyclerView?.getChildViewHolder(it) as? InfoModuleLifecycleHolder)?.onPause()
        }

        // Auto-scroll is stopped by removing the pending runnable; onResume restarts it for the
        // same holder.
        adapter?.getPositionByType(3)?.takeIf { it >= 0 }?.let { position ->
            (recyclerView?.findViewHolderForLayoutPosition(position) as? InfiniteAutoScrollHolder)
        }?.let { holder ->
            holder.viewPager?.apply {
                if (isAutoScrolling) {
                    autoScrollHandler.removeCallbacks(autoScrollRunnable)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        when (infoType) {
            SalePageType.Article -> {
                AnalyticsTracker.getInstance()
                    .trackPageView(getString(StringResources.fa_article_detail), title, infoDetailId.toString())
            }
            SalePageType.Album -> {
                AnalyticsTracker.getInstance()
                    .trackPageView(getString(StringResources.fa_album_detail), title, infoDetailId.toString())
            }
            SalePageType.Video -> {
                AnalyticsTracker.getInstance()
                    .trackPageView(getString(StringResources.fa_video_detail), title, infoDetailId.toString())
            }
            else -> {
            }
        }

        // A null adapter makes this compare null with 0, which is false, so there is no fetch.
        // Only exceptions thrown synchronously by fetchInfoModuleDetail reach these catch blocks.
        if (adapter?.items?.size == 0) {
            try {
                presenter?.fetchInfoModuleDetail(
                    infoType,
                    infoDetailId
                )
            } catch (e: ApiErrorException) {
                // An ApiErrorException shows its own message; any other exception shows the
                // generic data-error text and is logged when it has a message.
                Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(requireContext(), requireContext().getString(CommonStrings.data_error), Toast.LENGTH_SHORT).show()
                e.message?.let {
                    Log.e("InfoModuleDetailFragmentV2", it, e)
                }
            }
        }

        // Mirrors onPause: attached holders get onResume, and the auto-scroll pager restarts if it
        // was auto-scrolling.
        recyclerView?.children?.forEach {
            (recyclerView?.getChildViewHolder(it) as? InfoModuleLifecycleHolder)?.onResume()
        }

        adapter?.getPositionByType(3)?.takeIf { it >= 0 }?.let { position ->
            (recyclerView?.findViewHolderForLayoutPosition(position) as? InfiniteAutoScrollHolder)
        }?.let { holder ->
            holder.viewPager?.apply {
                if (isAutoScrolling) {
                    startAutoScroll()
                }
            }
        }
        // Set again on each resume, so the page stays locked to portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onStart() {
        super.onStart()
        // Sets the screen name and favorite category for the page type. With no matching type,
        // favoriteCategory keeps its previous value, which is null the first time, and that value
        // is still passed to the adapter.
        when (infoType) {
            SalePageType.Article -> {
                setGaScreenName(getString(StringResources.ga_infomodule_detail))
                favoriteCategory = getString(StringResources.ga_data_category_favorite_infomodule_article)
                getString(StringResources.fa_article_detail)
            }
            SalePageType.Album -> {
                setGaScreenName(getString(StringResources.ga_infomodule_album_detail))
                favoriteCategory = getString(StringResources.ga_data_category_favorite_infomodule_album)
                getString(StringResources.fa_album_detail)
            }
            SalePageType.Video -> {
                setGaScreenName(getString(StringResources.ga_infomodule_video_detail))
                favoriteCategory = getString(StringResources.ga_data_category_favorite_infomodule_video)
                getString(StringResources.fa_video_detail)
            }
            else -> {
            }
        }
        adapter?.category = favoriteCategory
    }

    companion object {
        /**
         * Fallback for the detail id when the argument is missing.
         */
        const val DEFAULT_INT = 0
    }
}
