/*
 * Shows a page of CMS modules in a RecyclerView and handles every tap inside them. Each
 * CmsModuleItem in data gives its type, and onCreateViewHolder turns that type into one of 26 view
 * holders. Each holder gets one of the listener fields declared further down. Binding a row near
 * the end of the list starts the next page load, and attaching or detaching a row starts a
 * countdown or toggles CmsItemCallback rows. The listeners send analytics events tagged with the
 * shared pageTitle, pageCode and pageSlug, then route to a sale page, a URL, the staff board or
 * the search page. pageTitle comes from pageType in the init block, and the listeners read it only
 * when a tap happens.
 */
package app.cms

import actions.CmsActions
import analytics.AnalyticsTracker
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import app.cart.viewmodel.CartItem
import app.cms.module.ActivityItem
import app.cms.module.CmsBlogData
import app.cms.module.CmsModuleItem
import app.routing.extras.productPageRoute
import app.routing.extras.productPageRouteByCode
import launcher.IntentLauncher as SalePageRouter
import app.shopconfig.AppConfig
import sp.ActivityUtils
import app.util.UrlUtils
import cms.ProductItem
import cms.viewholder.BuyAgainViewHolder
import cms.viewholder.CateringReservationOrdersViewHolder
import cms.viewholder.CateringReservationViewHolder
import cms.viewholder.CmsBannerCenterViewHolder
import cms.viewholder.CmsBannerColumnsViewHolder
import cms.viewholder.CmsBannerGridViewHolder
import cms.viewholder.CmsBannerViewHolder
import cms.viewholder.CmsBlogViewHolder
import cms.viewholder.CmsCarouselLayoutViewHolder
import cms.viewholder.CmsCarouselTwoImgViewHolder
import cms.viewholder.CmsCarouselViewHolder
import cms.viewholder.CmsColumnsOneViewHolder
import cms.viewholder.CmsCountdownViewHolder
import cms.viewholder.CmsItemCallback
import cms.viewholder.CmsProductCViewHolder
import cms.viewholder.CmsRecommendProductsViewHolder
import cms.viewholder.CmsProductBViewHolder
import cms.viewholder.CmsProductHolder
import cms.viewholder.CmsPromotionViewHolder
import cms.viewholder.CmsQuickEntryViewHolder
import cms.viewholder.CmsRecommendFooterViewHolder
import cms.viewholder.CmsSearchViewHolder
import cms.viewholder.CmsStaffBoardFooterViewHolder
import cms.viewholder.CmsTextModuleViewHolder
import cms.viewholder.CmsTitleViewHolder
import cms.viewholder.CmsViewHolder
import cms.viewholder.MemberCardViewHolder
import cms.viewholder.StaffBoardViewHolder
import cms.views.CmsRecyclerAdapter
import cms.views.ProductCardItemView
import com.torlanix.base.views.overflowindicator.OverflowIndicator
import com.torlanix.cms.views.CmsColumnsView
import com.torlanix.cms.views.CmsImageView
import com.torlanix.cms.views.CmsTitleView
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.product.RestrictedProductDialog
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager
import download.AppDownloadHelper
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern
import navigation.ActivityNavigator
import resolver.ActionResolver
import u3.BannerServices
import resources.StringResources

class CmsListenerHost(
    val context: Context,
    var pageType: PageType,
    var pageCode: String?,
    val actionHandler: CmsActions.Handler?,
    val viewModelStoreOwner: ViewModelStoreOwner?,
    val lifecycleOwner: LifecycleOwner?
) :
    CmsRecyclerAdapter() {

    /**
     * Has no initializer here. The init block at the end of the class assigns it from pageType,
     * and it stays null for page types other than the main, hidden and custom pages.
     */
    var pageTitle: String?
    var pageSlug: String? = null

    /**
     * The rows in display order. The count, each row's view type and the data bound to a position
     * all come from this list, so it must be changed together with the matching notify calls.
     */
    val data: ArrayList<CmsModuleItem> = ArrayList()

    override fun getItemCount(): Int {
        return this.data.size
    }

    /**
     * The module's own type number is the view type, so it must be one of the values 0 to 25 that
     * onCreateViewHolder handles, or creation throws.
     */
    override fun getItemViewType(position: Int): Int {
        return this.data[position].type
    }

    /**
     * Every holder this adapter creates is a CmsViewHolder, so the cast holds for rows from
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CmsViewHolder).bind(data[position])

        // Ask for more items once fewer than 10 remain below the bound position
        if (data.size - position < 10) {

            // Example: with 30 rows, binding position 21 leaves 9 below it and starts a load, but
            // position 20 leaves 10 and does not.
            val loader = CategoryTreeScreenKt(this)
            if (this.hasMore && !this.isLoading) {
                // The flag is set before invoke, so binds that happen while the load runs see
                // isLoading and do not start a second load until the flag is cleared again.
                this.isLoading = true
                loader.invoke()
            }
        }
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Copies the listeners, owners and context into locals once, so each branch of the when
        // below passes the same instances to its holder.
        val productClickListener = this.productClickListener
        val itemClickListener = this.itemClickListener
        val pageType = this.pageType
        val lifecycleOwner = this.lifecycleOwner
        val viewModelStoreOwner = this.viewModelStoreOwner
        val context = this.context

        return when (viewType) {
            // Types 0 and 5 inflate the same carousel layout. Type 0 passes the banner listener
            // through the constructor, while type 5 sets it afterwards along with the pager,
            // indicator and layout views.
            0 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(
                        LayoutRes.cms_item_view_carousel,
                        parent,
                        false
                    )
                CmsCarouselViewHolder(view, itemClickListener)
            }
            // The two-image carousel looks up its pager, indicator and left and right images here,
            // once per holder, and not on each bind.
            1 ->
                CmsCarouselTwoImgViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.cms_item_view_carousel_with_two_img, parent, false)
                ).apply {
                    this.itemClickListener = itemClickListener
                    viewPager =
                        itemView.findViewById(IdRes2.cms_item_view_carousel_view) as InfiniteAutoScrollViewPager

                    viewPagerIndicator =
                        itemView.findViewById(IdRes2.cms_item_view_carousel_indicator) as OverflowIndicator

                    imgLeft = itemView.findViewById(IdRes2.cms_item_view_carousel_img_left)
                    imgRight = itemView.findViewById(IdRes2.cms_item_view_carousel_img_right)
                }

            // Types 2, 3, 4, 12 and 23 share the columns layout and differ only in grid size and
            // image count: 1×1 with 1 image, 3×1 with 3, 2×2 with 4, 2×1 with 2 and 3×2 with 6.
            // The image count always equals column × row.
            2 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(
                        LayoutRes.cms_item_view_columns,
                        parent,
                        false
                    )
                CmsColumnsOneViewHolder(view).apply {
                    this.itemClickListener = itemClickListener
                    columnsView = view.findViewById<View>(IdRes2.cms_item_view_columns_columnsview)
                            as CmsColumnsView
                    // Grid size is set before the image views are added to columnsView.
                    columnsView.column = 1
                    columnsView.row = 1
                    img1 =
                        LayoutInflater.from(view.context).inflate(
                            LayoutRes.cms_item_view_columns_img,
                            columnsView,
                            false
                        ) as CmsImageView
                    columnsView.addView(img1)
                }
            }
            3 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(
                        LayoutRes.cms_item_view_columns,
                        parent,
                        false
                    )
                CmsBannerViewHolder(view).apply {
                    this.itemClickListener = itemClickListener
                    columnsView = view.findViewById<View>(IdRes2.cms_item_view_columns_columnsview)
                            as CmsColumnsView
                    columnsView.column = 3
                    columnsView.row = 1
                    val img1 =
                        LayoutInflater.from(view.context).inflate(
                            LayoutRes.cms_item_view_columns_img,
                            columnsView,
                            false
                        ) as CmsImageView
                    val img2 =
                        LayoutInflater.from(view.context).inflate(
                            LayoutRes.cms_item_view_columns_img,
                            columnsView,
                            false
                        ) as CmsImageView
                    val img3 =
                        LayoutInflater.from(view.context).inflate(
                            LayoutRes.cms_item_view_columns_img,
                            columnsView,
                            false
                        ) as CmsImageView
                    columnsView.addView(img1)
                    columnsView.addView(img2)
                    columnsView.addView(img3)
                }
            }
            4 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(
                        LayoutRes.cms_item_view_columns,
                        parent,
                        false
                    )
                CmsBannerCenterViewHolder(view).apply {
                    this.itemClickListener = itemClickListener
                    columnsView = view.findViewById<View>(IdRes2.cms_item_view_columns_columnsview)
                            as CmsColumnsView
                    columnsView.column = 2
                    columnsView.row = 2
                    val columnsContext = view.context
                    val img1 =
                        LayoutInflater.from(columnsContext).inflate(
                            LayoutRes.cms_item_view_columns_img,
                            columnsView,
                            false
                        ) as CmsImageView
                    val img2 =
                        LayoutInflater.from(columnsContext).inflate(
                            LayoutRes.cms_item_view_columns_img,
                            columnsView,
                            false
                        ) as CmsImageView
                    val img3 =
                        LayoutInflater.from(columnsContext).inflate(
                            LayoutRes.cms_item_view_columns_img,
                            columnsView,
                            false
                        ) as CmsImageView
                    val img4 =
                        LayoutInflater.from(columnsContext).inflate(
                            LayoutRes.cms_item_view_columns_img,
                            columnsView,
                            false
                        ) as CmsImageView
                    columnsView.addView(img1)
                    columnsView.addView(img2)
                    columnsView.addView(img3)
                    columnsView.addView(img4)
                }
            }
            5 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(
                        LayoutRes.cms_item_view_carousel,
                        parent,
                        false
                    )
                CmsCarouselLayoutViewHolder(view).apply {
                    this.itemClickListener = itemClickListener

                    this.viewPager = view.findViewById(IdRes2.cms_item_view_carousel_view)
                    this.viewPagerIndicator = view.findViewById(IdRes2.cms_item_view_carousel_indicator)
                    this.layout = view.findViewById(IdRes2.cms_item_view_carousel)
                }
            }
            // Types 6, 13 and 22 all wrap a ProductCardItemView built from the adapter's context
            // and not the parent's. They share productClickListener and the same
            // ViewModelStoreOwner and LifecycleOwner.
            6 -> {
                CmsProductHolder(
                    ProductCardItemView(context),
                    productClickListener, viewModelStoreOwner, lifecycleOwner
                )
            }

            7 -> {
                val cmsTitleView =
                    CmsTitleView(context)
                CmsTitleViewHolder(cmsTitleView)
            }
            // Blog rows get two listeners: blogItemClickListener for the item itself and
            // blogListener for its video link.
            8 -> CmsBlogViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.cms_blog_view, parent, false),
                blogItemClickListener, blogListener
            )

            9 ->
                CmsTextModuleViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.cms_blog_text_view, parent, false),
                    blogTextClickListener)

            10 ->
                CmsCountdownViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.cms_countdown_timer_view, parent, false)
                )

            // The promotion row takes blogListener, through promotionClickListener, for links and
            // promotionProductListener for its pager items.
            11 -> CmsPromotionViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.cms_promotion, parent, false),
                promotionClickListener,
                promotionProductListener
            )

            12 -> CmsBannerColumnsViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.cms_item_view_columns, parent, false)
            ).apply {
                listener = itemClickListener
                columnsView = itemView.findViewById<View>(IdRes2.cms_item_view_columns_columnsview)
                        as CmsColumnsView

                columnsView.column = 2
                columnsView.row = 1

                val img1 = LayoutInflater.from(itemView.context)
                    .inflate(LayoutRes.cms_item_view_columns_img, columnsView, false)
                val img2 = LayoutInflater.from(itemView.context)
                    .inflate(LayoutRes.cms_item_view_columns_img, columnsView, false)

                columnsView.addView(img1)
                columnsView.addView(img2)
            }

            13 -> {
                CmsProductBViewHolder(
                    ProductCardItemView(context),
                    productClickListener, viewModelStoreOwner, lifecycleOwner
                )
            }

            14 ->
                StaffBoardViewHolder(
                    LayoutInflater.from(parent.context).inflate(LayoutRes.staffboard_layout, parent, false),
                    staffClickListener
                )

            15 ->
                CmsStaffBoardFooterViewHolder(
                    LayoutInflater.from(parent.context).inflate(LayoutRes.cms_staff_board_footer, parent, false),
                    staffFooterClickListener
                )

            16 -> CmsQuickEntryViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.cms_quick_entry_module, parent, false),
                quickEntryClickListener
            )

            17 -> CmsSearchViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.cms_search_module, parent, false),
                searchClickListener
            )

            // Buy-again and catering-order rows are told the page type, which the other holders do
            // not receive.
            18 -> BuyAgainViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.cms_buy_again_module, parent, false)
            ).apply {
                this.cmsType = pageType
                productTrackingListener = productClickListener
            }
            19 -> CateringReservationViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.cms_item_view_reservation, parent, false)
            )
            20 -> CateringReservationOrdersViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.cms_catering_reservation_orders_module, parent, false)
            ).apply {
                this.cmsType = pageType
                clickListener = cateringClickListener
            }

            21 ->
                MemberCardViewHolder(
                    LayoutInflater.from(parent.context).inflate(LayoutRes.cms_item_view_member_card, parent, false)
                )

            22 -> CmsProductCViewHolder(
                ProductCardItemView(context),
                productClickListener, viewModelStoreOwner, lifecycleOwner
            )

            23 -> CmsBannerGridViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.cms_item_view_columns, parent, false)
            ).apply {
                this.itemClickListener = itemClickListener
                columnsView = itemView.findViewById<View>(IdRes2.cms_item_view_columns_columnsview) as CmsColumnsView
                columnsView.column = 3
                columnsView.row = 2
                // Six images fill the 3×2 grid set just above.
                val count = 6

                for (i in 0 until count) {
                    val img1 = LayoutInflater.from(itemView.context).inflate(
                        LayoutRes.cms_item_view_columns_img,
                        columnsView, false
                    ) as CmsImageView
                    columnsView.addView(img1)
                }
            }

            24 -> CmsRecommendProductsViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.cms_item_view_recommend_product, parent, false)
            )
            25 -> CmsRecommendFooterViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutRes.cms_item_view_recommend_product_footer, parent, false)
            )
            else -> {
                // A view type outside 0 to 25 fails at creation. The type number goes into the
                // nested exception's message.
                throw Exception(
                    "CmsListenerHost",
                    Exception("viewType = $viewType is not include.")
                )
            }
        }
    }

    /**
     * When a row comes on screen, a countdown row starts from the current time. Any other
     * CmsItemCallback row is told to hide. The countdown check comes first, so a holder matching
     * both gets only start.
     */
    override fun onViewAttachedToWindow(@NonNull holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as CmsViewHolder
        super.onViewAttachedToWindow(viewHolder)
        if (viewHolder is CmsCountdownViewHolder) {
            viewHolder.start(System.currentTimeMillis(), true)
        } else if (viewHolder is CmsItemCallback) {
            viewHolder.hide()
        }
    }

    /**
     * Mirrors the attach handling: a CmsItemCallback row leaving the window is told to show again.
     * Countdown rows get nothing extra here.
     */
    override fun onViewDetachedFromWindow(@NonNull holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as CmsViewHolder
        super.onViewDetachedFromWindow(viewHolder)
        if (viewHolder is CmsItemCallback) {
            (viewHolder as CmsItemCallback).show()
        }
    }

    companion object {
        /**
         * The only entry point that opens a product through the restriction check.
         * BuyAgainListenerRef.openProduct goes through it.
         */
        @JvmStatic
        fun clickItem(host: CmsListenerHost, item: CartItem) {
            // Restricted products ask for verification first unless it was already given
            if (true == item.isRestricted) {
                // Comparing with true and false handles nullable values. An item whose
                // isRestricted is null counts as unrestricted. A dialog state of null counts as
                // already verified, so the sale page opens without the dialog.
                if (false == RestrictedProductDialog.restrictedDialogState.value) {
                    // The dialog gets the host and item through VerificationListener, so opening
                    // after verification can happen from there. This call returns without opening
                    // anything.
                    RestrictedProductDialog.showRestrictedProductDialog(
                        host.context, VerificationListener(host, item)
                    )
                    return
                }

            }
            host.openSalePage(item)
        }

        /**
         * Opens a link from any module, trying in turn the app-download check, a resolver action,
         * in-app navigation and finally an external open. Null or empty URLs are ignored.
         */
        @JvmStatic
        fun openUrl(host: CmsListenerHost, url: String?) {
            if (url.isNullOrEmpty()) return

            // Only the URL's path is matched, so the scheme, host and query do not affect the
            // download check.
            val path = Uri.parse(url).path
            val context = host.context

            // A link to the shop's own app package shows the download helper instead
            if (path != null &&
                Pattern.compile("/appgen/" + AppConfig.appName.lowercase(Locale.getDefault()) + "/public/" + AppConfig.shopId() + "/apk/android_app_" + AppConfig.appName.lowercase(Locale.getDefault()) + AppConfig.shopId() + ".apk")
                    .matcher(path)
                    .matches()
            ) {
                // The host's context must be a FragmentActivity here, and also for in-app
                // navigation below.
                AppDownloadHelper(context as FragmentActivity).show()
                return
            }

            // When no resolver is set, the method does nothing for any URL other than the download
            // link.
            val resolver = BannerServices.actionResolver
            if (resolver != null) {
                val action = (resolver as ActionResolver).resolveUrl(url)
                if (action != null) {
                    action.launch(context)
                } else if (UrlUtils.isAppUrl(url)) {
                    ActivityNavigator.navigate(context as FragmentActivity, url)
                } else {
                    ActivityUtils.openUrl(context, url, false)
                }
            }
        }

        /** The staff board screen's route and the arguments the CMS rows open it with. */
        const val STAFF_BOARD_ROUTE = "com.torlanix.base.router.args.StaffBoardListFragment"
        /**
         * Keys of the staff board arguments. One row passes a work id, the other a brand, never
         * both.
         */
        const val STAFF_BOARD_WORK_ID = "com.torlanix.staffboard.workId"
        const val STAFF_BOARD_BRAND = "com.torlanix.staffboard.brand"

        /** A product row's product as a clicked card reports it. */
        @JvmStatic
        fun toCartItem(product: app.cart.viewmodel.ProductItem): CartItem =
            CartItem(product.salePageId, product.displayId.orEmpty(), product.title, product.kind)

        @JvmStatic
        fun decodeUrl(host: CmsListenerHost, url: String?): String {
            return url?.let {
                try {
                    URLDecoder.decode(it, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    Log.e("CmsAdapter", "Url decode error: $e")
                    url
                } catch (e: IllegalArgumentException) {
                    Log.e("CmsAdapter", "Url decode error: $e")
                    url
                }
            } ?: ""
        }
    }

    interface ProductTrackingListener {
        /**
         * Reports a product tap. The implementation in this class turns the item into the id and
         * labels the analytics trackers expect.
         */
        fun trackProduct(item: CartItem, pageName: String, trackInfo: RecommendProductTrackingInfo)

        /** A product row was tapped: the tap is tracked under [pageName]. */
        fun onProductClick(product: app.cart.viewmodel.ProductItem, pageName: String, trackInfo: RecommendProductTrackingInfo?) =
            trackProduct(toCartItem(product), pageName, trackInfo ?: RecommendProductTrackingInfo())

        /** Opens the tapped product's sale page. */
        fun openProduct(product: app.cart.viewmodel.ProductItem)
    }

    /** The listener the product rows get: it opens products from its page, the [host]. */
    abstract class BuyAgainListenerRef(val host: CmsListenerHost) : ProductTrackingListener {
        /**
         * Going through clickItem keeps the restricted-product dialog in the path for product
         * rows.
         */
        override fun openProduct(product: app.cart.viewmodel.ProductItem) = clickItem(host, toCartItem(product))
    }

    /**
     * Used by every banner, carousel and column-image holder. The material may be null, which the
     * listener logs and ignores.
     */
    fun interface CmsBannerClickListener {
        fun onBannerClick(material: CmsBannerMaterial?)
    }

    /**
     * Marker interfaces here have no members. Only their sub-interfaces, where present, carry a
     * callback.
     */
    interface OnCmsBlogClickListener

    fun interface BlogClickListener : OnCmsBlogClickListener {
        fun onBlogClick(data: CmsBlogData)
    }

    fun interface OnCmsTextModuleLinkClickListener {
        /** A link in a text module's text was tapped. */
        fun onLinkClick(url: String, data: app.cms.module.CmsTextModuleData)
    }

    fun interface OnCmsYoutubeClickListener {
        /** A blog's video was tapped: the video opens outside the app. */
        fun onYoutubeClick(data: CmsBlogData)
    }

    interface OnCmsStaffClickListener

    fun interface StaffBoardItemClickListener : OnCmsStaffClickListener {
        /** A staff member's work on a staff board was tapped. */
        fun onStaffBoardItemClick(work: staffboard.model.RelatedWork)
    }

    fun interface OnCmsStaffBoardFooterClickListener {
        /** The link below a staff board was tapped; [brandData] names the brand whose board opens. */
        fun onCmsFooterClick(brandData: String?)
    }

    interface OnCmsQuickEntryClickListener

    fun interface OnCmsSearchClickListener {
        /** The search box was tapped: the search page opens. */
        fun onSearchClick()
    }

    interface OnCmsCateringClickListener

    /** Opens a catering order that the member tapped in the catering orders module. */
    fun interface CateringInvoker : OnCmsCateringClickListener {
        fun onViewMoreClick(item: cmsitem.CateringOrderItem)
    }

    /**
     * A single instance is shared by every product, buy-again and tracking holder, so all of them
     * report under this page's title, code and slug.
     */
    val productClickListener: BuyAgainListenerRef = object : BuyAgainListenerRef(this) {
      override fun trackProduct(item: CartItem, trackName: String, trackInfo: RecommendProductTrackingInfo) {
        // Hidden sale pages are identified by their code. Other pages use their numeric id, and an
        // id of 0 is reported as an empty string, so a visible item with id 0 sends "".
        val id = if (item.statusDef == SalePageKindDef.Hidden) {
            item.salePageCode
        } else {
            if (0 != item.salePageId)
                item.salePageId.toString()
            else
                ""
        }

        // Each tracker that is present gets identical arguments. Empty contentSource or uuid
        // values are sent as null and not as empty strings.
        AnalyticsTracker.AnalyticsTrackerHolder.getInstance().apply {
            primaryTracker?.trackProductClick(
                trackName,
                id,
                item.title,
                pageTitle,
                pageCode,
                pageSlug,
                null,
                if (trackInfo.contentSource.isEmpty()) null else trackInfo.contentSource,
                if (trackInfo.uuid.isEmpty()) null else trackInfo.uuid
            )
            secondaryTracker?.trackProductClick(
                trackName,
                id,
                item.title,
                pageTitle,
                pageCode,
                pageSlug,
                null,
                if (trackInfo.contentSource.isEmpty()) null else trackInfo.contentSource,
                if (trackInfo.uuid.isEmpty()) null else trackInfo.uuid
            )
        }
      }
    }

    /**
     * Hidden pages open by code. Others open by id, and a non-hidden item with salePageId 0 opens
     * nothing.
     */
    fun openSalePage(item: CartItem) {
        if (SalePageKindDef.Hidden == item.statusDef)
            SalePageRouter.productPageRouteByCode(item.salePageCode, false)
                .start(context, null)
        else if (0 != item.salePageId)
            SalePageRouter.productPageRoute(item.salePageId)
                .start(context, null)
    }
    fun openSalePageByData(bean: ProductItem) {
        // Here statusDef is a string, so it is compared with the enum's name. A null code or null
        // id leaves the tap without effect.
        if (SalePageKindDef.Hidden.name == bean.statusDef) {
            bean.salePageCode?.let {
                SalePageRouter.productPageRouteByCode(it, false).start(context, null)
            }
        } else {
            bean.salePageId?.let {
                SalePageRouter.productPageRoute(it).start(context, null)
            }
        }
    }

    /**
     * Handles banner taps: a null material is logged and an empty target URL dropped. The target
     * URL is decoded, tracked unless it is a tel: link, and then opened.
     */
    val itemClickListener = CmsBannerClickListener { bean ->
        if (null == bean) {
            Log.e(
                "CmsAdapter",
                "onClick: CmsBannerMaterial is NULL"
            )
            return@CmsBannerClickListener
        }
        var url = bean.naviTargetUrl

        if (url.isNullOrEmpty()) {
            return@CmsBannerClickListener
        }
        url = decodeUrl(this, url)
        // tel: links skip both analytics calls but still go to openUrl.
        if (!url.startsWith("tel:")) {
            val context = context
            AnalyticsTracker.AnalyticsTrackerHolder.getInstance().run {
                // The analytics event is sent before the item-click tracking, using category,
                // action and label that the material builds from the context.
                sendEvent(
                    bean.getGaCategory(context),
                    bean.getGaAction(context),
                    bean.getGaLabel(context)
                )
                // Only the material id "Brand002" gets a different label: the carousel string when
                // getStrCarousel is non-null, otherwise the static string. "Brand001" and all
                // other ids are tracked with the material id itself.
                if ("Brand001" == bean.materialId || "Brand002" == bean.materialId)
                    trackCmsItemClick(
                        if ("Brand002" == bean.materialId) {
                            if (null == bean.getStrCarousel()) context.getString(
                                StringResources.fa_cms_brand002_static
                            ) else context.getString(StringResources.fa_cms_brand002_carousel)
                        } else bean.materialId,
                        null,
                        bean.altText,
                        pageTitle,
                        pageCode,
                        url
                    ) else trackCmsItemClick(
                    bean.materialId,
                    null,
                    bean.altText,
                    pageTitle,
                    pageCode,
                    url
                )

            }
        }
        openUrl(this, url)
    }

    /**
     * Opens a blog's link, decoded, through ActivityUtils with false and without tracking. A null
     * link does nothing.
     */
    val blogListener = OnCmsYoutubeClickListener { blog ->
        blog.blogItem.media.linkUrl?.let { ActivityUtils.openUrl(context, decodeUrl(this, it), false) }
    }

    /**
     * Tracks a blog tap by media kind, then opens its decoded link.
     */
    val blogItemClickListener = BlogClickListener { bean ->
        var url = bean.blogItem.media.linkUrl
        // Only null is rejected here. An empty link decodes to "" and is then ignored by openUrl.
        if (url == null) {
            Log.e("CmsAdapter", "onClick: Link url is NULL")
            return@BlogClickListener
        }

        url = decodeUrl(this, url)
        if (!url.startsWith("tel:")) {
            // The comparison is exact and case-sensitive, so any media type other than "video" is
            // tracked as an image.
            val isVideo = bean.blogItem.media.mediaType.equals("video")
            val context = context
            AnalyticsTracker.AnalyticsTrackerHolder.getInstance().run {
                if (isVideo) {
                    trackCmsItemClick(
                        context.getString(StringResources.fa_cms_blog001_video),
                        null,
                        Objects.toString(bean.itemState.title, ""),
                        pageTitle,
                        pageCode,
                        url
                    )
                } else {
                    trackCmsItemClick(
                        context.getString(StringResources.fa_cms_blog001_image),
                        null,
                        Objects.toString(bean.itemState.title, ""),
                        pageTitle,
                        pageCode,
                        url
                    )
                }
            }
        }
        openUrl(this, url)
    }

    /**
     * Text-module links are decoded and opened without analytics. The module data is not used.
     */
    val blogTextClickListener = OnCmsTextModuleLinkClickListener { url, _ -> openUrl(this, decodeUrl(this, url)) }

    /**
     * Promotion rows share the blog video listener instance, so their links open the same way.
     */
    val promotionClickListener: OnCmsYoutubeClickListener = blogListener

    /**
     * Tracks the work's title, id and staff name, then opens the staff board focused on that work.
     */
    val staffClickListener = StaffBoardItemClickListener { work ->
        AnalyticsTracker.getInstance().trackCmsItemClick(work.title, work.workId, work.staffName, pageTitle, pageCode, null)
        openStaffBoard { putString(STAFF_BOARD_WORK_ID, work.workId) }
    }

    /**
     * Opens the staff board for the footer's brand. A null brand is put into the arguments as is.
     */
    val staffFooterClickListener = OnCmsStaffBoardFooterClickListener { brandData ->
        openStaffBoard { putString(STAFF_BOARD_BRAND, brandData) }
    }

    /** Opens the staff board screen with the arguments [args] puts in. */
    private fun openStaffBoard(args: android.os.Bundle.() -> Unit) {
        // The arguments must be written into the route's bundle before routeWithCallback, or the
        // screen opens without them.
        val route = com.torlanix.nineyirouter.Router.build(STAFF_BOARD_ROUTE)
        route.args.args()
        route.routeWithCallback(context, null)
    }

    /** A buy-again product goes to its sale page, where it is put into the cart. */
    fun addBuyAgainItem(product: ProductItem) {
        // Does not add to a cart directly. It only opens the product's sale page by code or id.
        openSalePageByData(product)
    }

    /**
     * Quick entry rows get an object with no callbacks to call.
     */
    val quickEntryClickListener: OnCmsQuickEntryClickListener = object : OnCmsQuickEntryClickListener {}

    val searchClickListener = OnCmsSearchClickListener {
        // The search page takes the content frame; back returns to this page.
        (context as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(IdRes2.content_frame, com.torlanix.search.SearchPageFragment())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Catering order URLs go straight to openUrl, without decoding or tracking.
     */
    val cateringClickListener = CateringInvoker { item -> openUrl(this, item.url) }

    init {
        // Runs after all the listener properties above are created. That is safe because the
        // listeners read pageTitle only when tapped.
        when (pageType) {
            PageType.MainPage -> pageTitle = context.getString(StringResources.fa_home)
            PageType.HiddenPage -> pageTitle = context.getString(StringResources.fa_hidden_page)
            PageType.CustomPage -> pageTitle = context.getString(StringResources.fa_custom_page)
            else -> pageTitle = null
        }
    }

    /** A listener of the promotion (activity) module's rows (cms.views.CmsPromotionPagerAdapter). */
    interface CmsProductListener

    /** Tracks a tap on the promotion module ([trackProductItem]) on its page, the [getHost]. */
    interface ProductClickListener : CmsProductListener {
        /**
         * Lets the promotion pager reach the adapter that owns it.
         */
        fun getHost(): CmsListenerHost

        fun trackProductItem(item: ActivityItem)
    }

    /** The promotion module's pager taps: tracked on this page, which opens the promotion. */
    val promotionProductListener: ProductClickListener = object : ProductClickListener {
        // Returns the enclosing adapter, not this listener object.
        override fun getHost(): CmsListenerHost = this@CmsListenerHost

        // Tracks the module's title and key under this page's title and code. Item name and URL
        // are sent as null.
        override fun trackProductItem(item: ActivityItem) =
            AnalyticsTracker.getInstance().trackCmsItemClick(item.cmsTitle.title, item.moduleKey, null, pageTitle, pageCode, null)
    }
}
