/*
 * Builds the product page's second screen, a single list, from this fragment's arguments Bundle.
 * Each build runs setupSecondScreen, from onViewCreated and from refreshData: readArguments copies
 * the Bundle into the public fields, then a new JaldaBexAdapter is set up. The adapter gets one
 * view holder per item class, then the rows in a fixed order, and replaces the recycler's adapter.
 * The view fields exist only from onCreateView to onDestroyView, so a build needs a live view.
 * newInstance returns only the Bundle, which the caller sets as the arguments; openLink is a
 * static helper that takes the fragment.
 */
package com.torlanix.product.secondscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jaldabex.JaldaBexAdapter
import app.jaldabex.LinkClickListener
import app.jaldabex.SecondScreenItemClickListener
import app.jaldabex.SecondScreenMarginObserver
import app.jaldabex.ZoomClickListener
import app.ui.click.ItemClickListener
import com.torlanix.R
import com.torlanix.data.bffmodel.salepage.WelneRex
import com.torlanix.product.data.SalePageReviewPreview
import com.torlanix.product.secondscreen.viewholder.SecondScreenLinkViewHolder
import com.torlanix.product.secondscreen.viewholder.SecondScreenPictureViewHolder
import com.torlanix.product.secondscreen.viewholder.SecondScreenRelatedCategoryViewHolder
import com.torlanix.product.secondscreen.viewholder.SecondScreenReviewViewHolder
import com.torlanix.product.secondscreen.viewholder.SecondScreenTextViewHolder
import com.torlanix.product.welnerex.ProductWelneRexBottomSheetFragment
import detailholder.HtmlViewHolder
import productitem.ProductLinkItem
import productitem.ProductTextItem
import share.Shareable
import sp.ActivityUtils
import app.shopconfig.AppConfig as ShopConfig

/**
 * Second screen of the product page (pulled up from the first): one list, built from this
 * fragment's arguments ([newInstance]), of the description page, the web view tab, the additional
 * description items, the pictures (a tap zooms), then, for an extended list, the shop category
 * link, the related categories (a tap opens their sheet) and the review summary.
 *
 * A host activity that implements [SecondScreenHost] gets the list kept clear of its bottom button.
 */
class JaldaBexFragment : Fragment() {

    /**
     * Read from SALE_PAGE_ID_KEY on each build; 0 when the key is missing.
     */
    @JvmField
    var salePageId: Int = 0
    /** The title the opened description pages show with. */
    @JvmField
    var pageTitle: String? = null
    /** The page a zoom opens: the description as a web page, where it can be zoomed. */
    @JvmField
    var zoomLinkUrl: String? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; setupSecondScreen dereferences it with !!,
     * so it throws if run without a view.
     */
    @JvmField
    var secondScreenRecycler: RecyclerView? = null
    /**
     * The adapter of the latest build, replaced on every build and null after onDestroyView.
     */
    var adapter: JaldaBexAdapter? = null

    /** As the host passed it: whether this screen was built for a reload of the page. */
    var isReload: Boolean = false
    /**
     * Each non-blank title becomes a trimmed text row; empty when the argument is missing.
     */
    var additionInfoTitles: Array<String> = emptyArray()
    /**
     * A non-empty value shows the zoom view and, when isWebViewTabEnabled is also set, adds the
     * web view tab row.
     */
    var webViewUrl: String? = null
    /** The additional-info HTML page (its content, not an address). */
    var additionInfoUrl: String? = null
    /**
     * The shop category link row needs isExtendList, an id above 0 and a non-empty
     * shopCategoryText.
     */
    var shopCategoryId: Int = 0
    var shopCategoryText: String = ""
    /**
     * Empty strings are skipped; each other entry becomes one picture row.
     */
    var imageList: ArrayList<String> = arrayListOf()
    var isWebViewTabEnabled: Boolean = false
    var isExtendList: Boolean = false
    /**
     * Adds a row only in an extended list and only when its isEnabled is true.
     */
    var reviewPreview: SalePageReviewPreview? = null
    /**
     * One row carries the whole list, and only when it is non-empty.
     */
    var welneRexList: ArrayList<WelneRex> = arrayListOf()

    /**
     * Visible only while zoomLinkUrl is non-null; it shares one click listener with the picture
     * rows.
     */
    private var zoomView: TextView? = null

    /**
     * The layout manager is set once per view; later builds only swap the adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_second_screen, container, false)
        secondScreenRecycler = layout.findViewById(R.id.second_screen_recycler)
        secondScreenRecycler!!.layoutManager = LinearLayoutManager(context)
        zoomView = layout.findViewById(R.id.second_screen_zoom)
        return layout
    }

    /**
     * pageTitle is set here, so it stays null until the first view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom button observer is tied to viewLifecycleOwner, so it stops when the view is
        // destroyed and is added again with the next view.
        pageTitle = getString(R.string.second_screen_page_title)
        setupSecondScreen()
        (activity as? SecondScreenHost)?.bottomButtonVisible
            ?.observe(viewLifecycleOwner, SecondScreenMarginObserver(this))
    }

    /**
     * After this, refreshData returns early, because setupSecondScreen would hit the cleared
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        secondScreenRecycler = null
        zoomView = null
        adapter = null
    }

    /** Builds the list again from the arguments (a reload of the same page). */
    fun refreshData() {
        // view is null before onCreateView and after onDestroyView; without this check zoomView!!
        // would throw.
        if (view == null) return
        setupSecondScreen()
    }

    /**
     * With no arguments every field keeps its previous value. A missing key gives 0 for an Int,
     * false for a Boolean and null for a String, which the defaults below turn into empty values.
     */
    private fun readArguments() {
        val bundle = arguments ?: return
        isReload = bundle.getBoolean(IS_RELOAD_KEY)
        salePageId = bundle.getInt(SALE_PAGE_ID_KEY)
        additionInfoTitles = bundle.getStringArray(ADDITION_INFO_TITLES_KEY) ?: emptyArray()
        webViewUrl = bundle.getString(WEB_VIEW_URL_KEY)
        additionInfoUrl = bundle.getString(ADDITION_INFO_URL_KEY)
        shopCategoryId = bundle.getInt(SHOP_CATEGORY_ID_KEY)
        shopCategoryText = bundle.getString(SHOP_CATEGORY_TEXT_KEY).orEmpty()
        imageList = bundle.getStringArrayList(IMAGE_LIST_KEY) ?: arrayListOf()
        isWebViewTabEnabled = bundle.getBoolean(IS_WEB_VIEW_TAB_ENABLED_KEY)
        isExtendList = bundle.getBoolean(IS_EXTEND_LIST_KEY)
        @Suppress("DEPRECATION")
        reviewPreview = bundle.getParcelable(REVIEW_PREVIEW_KEY)
        // as? turns a missing or non-ArrayList value into an empty list; the element type is not
        // checked.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        welneRexList = (bundle.getSerializable(WELNE_REX_LIST_KEY) as? ArrayList<WelneRex>) ?: arrayListOf()
    }

    /**
     * Each call reads the arguments again and builds everything from scratch, so calling it twice
     * shows no duplicate rows.
     */
    private fun setupSecondScreen() {
        readArguments()
        val activity = requireActivity()
        // An empty URL counts as none: "" becomes null, so the zoom view is hidden.
        zoomLinkUrl = webViewUrl?.takeIf { it.isNotEmpty() }
        // This one listener instance serves both the zoom view and every picture row.
        val zoomClickListener = ZoomClickListener(this, activity)
        zoomView!!.visibility = if (zoomLinkUrl != null) View.VISIBLE else View.GONE
        zoomView!!.setOnClickListener(zoomClickListener)

        // A new adapter each time: the HTML reaches only the holders an adapter creates.
        val adapter = JaldaBexAdapter()
        // The HTML row carries no data of its own; its content travels through htmlContent.
        adapter.htmlContent = additionInfoUrl
        adapter.viewModelOwner = activity
        adapter.lifecycleOwner = viewLifecycleOwner
        // Each item class added below is registered with its holder class and layout. The last
        // argument is that class's click listener, or null for none.
        adapter.registerViewHolder(
            DescriptionHtmlItem::class.java, HtmlViewHolder::class.java, R.layout.viewholder_second_screen_html, null
        )
        adapter.registerViewHolder(
            ProductTextItem::class.java, SecondScreenTextViewHolder::class.java, R.layout.viewholder_second_screen_text,
            SecondScreenItemClickListener(this)
        )
        adapter.registerViewHolder(
            ProductPictureItem::class.java, SecondScreenPictureViewHolder::class.java,
            R.layout.viewholder_second_screen_picture, null
        )
        adapter.registerViewHolder(
            ProductLinkItem::class.java, SecondScreenLinkViewHolder::class.java, R.layout.viewholder_second_screen_link,
            LinkClickListener(this)
        )
        adapter.registerViewHolder(
            RelatedCategoryItem::class.java, SecondScreenRelatedCategoryViewHolder::class.java,
            R.layout.viewholder_second_screen_related_category, RelatedCategoryClickListener()
        )
        adapter.registerViewHolder(
            ReviewPreviewItem::class.java, SecondScreenReviewViewHolder::class.java,
            R.layout.viewholder_second_screen_review, null
        )

        // Description
        if (additionInfoUrl != null) {
            // All rows are added in this order, so the list shows the description first and the
            // review summary last.
            adapter.addItem(DescriptionHtmlItem(), 0, 0, 0)
        }
        // Copied to a local so the null check smart-casts; the field is a mutable var.
        val webViewUrl = webViewUrl
        if (isWebViewTabEnabled && !webViewUrl.isNullOrEmpty()) {
            // This row has a URL, so its holder shows it in the link colour.
            adapter.addItem(ProductTextItem(getString(R.string.second_screen_web_view_tab), webViewUrl), 0, 0, 0)
        }
        // Additional description items
        additionInfoTitles.filter { it.isNotBlank() }.forEach {
            adapter.addItem(ProductTextItem(it.trim()), 0, 0, 0)
        }
        // Pictures
        imageList.filter { it.isNotEmpty() }.forEach {
            adapter.addItem(ProductPictureItem(it, zoomClickListener), 0, 0, 0)
        }
        // Only an extended list gets the shop category, related categories and review rows.
        if (isExtendList) {
            if (shopCategoryId > 0 && shopCategoryText.isNotEmpty()) {
                // The link is built from the app's shop id and this page's category id.
                val link = Shareable.LinkRequest().apply {
                    shopId = ShopConfig.getShopId()
                    categoryId = shopCategoryId
                }.createLink()
                adapter.addItem(
                    ProductLinkItem(getString(R.string.second_screen_shop_category, shopCategoryText), link), 0, 0, 0
                )
            }
            if (welneRexList.isNotEmpty()) {
                adapter.addItem(RelatedCategoryItem(welneRexList), 0, 0, 0)
            }
            // A local copy again, for the smart cast on the nullable var.
            val reviewPreview = reviewPreview
            if (reviewPreview != null && reviewPreview.isEnabled) {
                adapter.addItem(ReviewPreviewItem(reviewPreview), 0, 0, 0)
            }
        }

        // Set only after every row is added; the old adapter and its rows are dropped.
        this.adapter = adapter
        secondScreenRecycler!!.adapter = adapter
    }

    /** Opens the sheet of the related categories. */
    private inner class RelatedCategoryClickListener : ItemClickListener<RelatedCategoryItem> {
        /**
         * The check returns when the fragment is detached or when a sheet with the same tag is
         * already showing, so a double tap opens one sheet.
         */
        override fun onItemClick(pos: Int, item: RelatedCategoryItem) {
            if (activity == null || childFragmentManager.findFragmentByTag(ProductWelneRexBottomSheetFragment.TAG) != null) return
            ProductWelneRexBottomSheetFragment.newInstance(item.categories)
                .show(childFragmentManager, ProductWelneRexBottomSheetFragment.TAG)
        }
    }

    /**
     * Each argument key carries the class name as a prefix.
     */
    companion object {
        const val TAG: String = "JaldaBexFragment"

        const val IS_RELOAD_KEY: String = "JaldaBexFragment.is.reload"
        const val SALE_PAGE_ID_KEY: String = "JaldaBexFragment.sale.page.id"
        const val ADDITION_INFO_TITLES_KEY: String = "JaldaBexFragment.addition.info.titles"
        const val WEB_VIEW_URL_KEY: String = "JaldaBexFragment.web.view.url"
        const val ADDITION_INFO_URL_KEY: String = "JaldaBexFragment.addition.info.url"
        const val SHOP_CATEGORY_ID_KEY: String = "JaldaBexFragment.shop.category.id"
        const val SHOP_CATEGORY_TEXT_KEY: String = "JaldaBexFragment.shop.category.text"
        const val IMAGE_LIST_KEY: String = "JaldaBexFragment.image.list"
        const val IS_WEB_VIEW_TAB_ENABLED_KEY: String = "JaldaBexFragment.is.web.view.tab.enabled"
        const val IS_EXTEND_LIST_KEY: String = "JaldaBexFragment.is.extend.list"
        const val REVIEW_PREVIEW_KEY: String = "JaldaBexFragment.review.preview"
        const val WELNE_REX_LIST_KEY: String = "JaldaBexFragment.welne.rex.list"

        /** The arguments of a second screen. */
        @JvmStatic
        fun newInstance(
            isReload: Boolean,
            salePageId: Int,
            additionInfoTitles: Array<String>,
            webViewUrl: String?,
            additionInfoUrl: String?,
            shopCategoryId: Int,
            shopCategoryText: String,
            imageList: ArrayList<String>,
            isWebViewTabEnabled: Boolean,
            isExtendList: Boolean,
            salePageReviewPreview: SalePageReviewPreview?,
            welneRexList: ArrayList<WelneRex>,
        ): Bundle = Bundle().apply {
            // Each key written here is read back by readArguments with the matching getter. Null
            // strings and a null review preview are stored as null and read back as absent.
            putBoolean(IS_RELOAD_KEY, isReload)
            putInt(SALE_PAGE_ID_KEY, salePageId)
            putStringArray(ADDITION_INFO_TITLES_KEY, additionInfoTitles)
            putString(WEB_VIEW_URL_KEY, webViewUrl)
            putString(ADDITION_INFO_URL_KEY, additionInfoUrl)
            putInt(SHOP_CATEGORY_ID_KEY, shopCategoryId)
            putString(SHOP_CATEGORY_TEXT_KEY, shopCategoryText)
            putStringArrayList(IMAGE_LIST_KEY, imageList)
            putBoolean(IS_WEB_VIEW_TAB_ENABLED_KEY, isWebViewTabEnabled)
            putBoolean(IS_EXTEND_LIST_KEY, isExtendList)
            putParcelable(REVIEW_PREVIEW_KEY, salePageReviewPreview)
            putSerializable(WELNE_REX_LIST_KEY, welneRexList)
        }

        /** Opens [url] in the app's web view; the page shows its own title, so [title] is not passed on. */
        @JvmStatic
        fun openLink(fragment: JaldaBexFragment, url: String, title: String?) {
            // A detached fragment has no context, and then nothing opens.
            val context = fragment.context ?: return
            ActivityUtils.openUrl(context, url, true)
        }
    }
}
