/*
 * Binds a ProductPagerModel into the row. A horizontal RecyclerView holds the picture URLs and
 * snaps one page at a time. When a scroll settles, currentPage, the "n/total" indicator and
 * pageSelectListener are updated together. showPage moves to a page clamped to the pictures, and
 * bind calls it with the model's position. Click handlers for price, video, share and regular
 * order are set again on each bind.
 */
package itemviewholder

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.price.format.PriceFormatHelper
import app.product.listeners.ImageUrlCollector
import app.product.viewholder.DispatchingClickListener
import app.product.viewholder.SelectionForwarder
import app.product.viewholder.ShareController
import app.product.viewholder.YoutubeClickListener
import coupon.country.ClickHandler
import productitem.YoutubeItem
import share.Shareable
import app.util.ImageLoader
import appcore.AppId
import com.torlanix.R
import itemmodel.ProductPagerModel
import java.math.BigDecimal

/**
 * The first row of the product page: the pictures in a swipeable pager with a page count, then the
 * title, the price (a range when SKUs differ) and the suggested price in the current currency,
 * the tags, the sold quantity, and the video and share buttons.
 */
class ProductPagerViewHolder(itemView: View) : ShareController(itemView) {
    /**
     * Defaults to a SelectionForwarder over this holder, and callers may replace it or set it to
     * null. This row invokes it only when a settled scroll lands on a new page.
     */
    var pageSelectListener: ((Int) -> Unit)? = SelectionForwarder(this)
    /**
     * Applied to the price view during bind, so set it before bind. Null leaves the price with no
     * listener.
     */
    var priceClickListener: View.OnClickListener? = null

    private val pager: RecyclerView = itemView.findViewById(AppId.viewholder_product_pager_pager)
    private val indicator: TextView = itemView.findViewById(R.id.viewholder_product_pager_indicator)
    private val title: TextView = itemView.findViewById(R.id.viewholder_product_pager_title)
    private val price: TextView = itemView.findViewById(R.id.viewholder_product_pager_price)
    private val suggestPrice: TextView = itemView.findViewById(R.id.viewholder_product_pager_suggest_price)
    private val tags: TextView = itemView.findViewById(R.id.viewholder_product_pager_tags)
    private val soldQty: TextView = itemView.findViewById(R.id.viewholder_product_pager_sold_qty)
    private val video: View = itemView.findViewById(R.id.viewholder_product_pager_video)
    private val share: View = itemView.findViewById(R.id.viewholder_product_pager_share)
    private val regularOrder: View = itemView.findViewById(R.id.viewholder_product_pager_regular_order)
    /**
     * Kept as a field because the scroll listener and showPage both use it to find and reach
     * positions.
     */
    private val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    private val images = ImageAdapter()
    /**
     * Zero-based index of the page shown; the indicator shows it plus one.
     */
    private var currentPage = 0

    init {
        pager.layoutManager = layoutManager
        pager.adapter = images
        // The snap helper settles each fling on one picture, so after idle the first completely
        // visible position is the page shown.
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a settled scroll counts, so a drag across several pages reports only the
                // page it ends on.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val page = layoutManager.findFirstCompletelyVisibleItemPosition()
                // -1 means no item is fully visible. Repeated idle events on the same page do not
                // fire the listener again.
                if (page >= 0 && page != currentPage) {
                    currentPage = page
                    showIndicator()
                    pageSelectListener?.invoke(page)
                }
            }
        })
    }

    override fun bind(item: ProductPagerModel) {
        // URLs come from imageList through ImageUrlCollector first. For a React landing page, each
        // landing image's url is appended after them.
        val urls = ArrayList<String>()
        item.imageList.forEach(ImageUrlCollector(urls)::accept)
        if (item.isReactLandingPage) {
            item.landingPageImages.forEach { urls.add(it.url) }
        }
        images.urls = urls
        images.notifyDataSetChanged()
        // Runs after the new URLs are set, so the clamp uses the new count. Position 7 with 3
        // pictures shows index 2, "3/3".
        showPage(item.position)

        title.text = item.title
        price.text = priceText(item)
        price.setOnClickListener(priceClickListener)
        // The lowest suggested price is compared with the lowest price. A suggestion of 1200
        // against a minimum of 990 shows a struck-through 1200. An equal or lower suggestion hides
        // it, and so does a null on either side.
        val suggest = item.minSuggestPrice ?: item.suggestPrice
        val lowest = item.minPrice ?: item.price
        if (suggest != null && lowest != null && suggest > lowest) {
            suggestPrice.visibility = View.VISIBLE
            suggestPrice.text = PriceFormatHelper.format(suggest).toString()
            // The strike flag is added with or and never cleared here; when not needed, the view
            // is hidden instead.
            suggestPrice.paintFlags = suggestPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            suggestPrice.visibility = View.GONE
        }
        // Tags come first, then labels, joined by two spaces. Both null gives an empty list and
        // hides the view.
        val tagTexts = item.tags.orEmpty() + item.labelList.orEmpty()
        tags.visibility = if (tagTexts.isEmpty()) View.GONE else View.VISIBLE
        tags.text = tagTexts.joinToString("  ")
        if (item.showSoldQty) {
            soldQty.visibility = View.VISIBLE
            soldQty.text = itemView.context.getString(R.string.product_sold_qty, item.soldQty)
        } else {
            soldQty.visibility = View.GONE
        }
        // A non-null leading URL is chosen even when it is empty, and then the button is hidden,
        // even if a tailing URL exists.
        val videoUrl = item.firstScreenLeadingYoutubeUrl ?: item.firstScreenTailingYoutubeUrl
        video.visibility = if (videoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        video.setOnClickListener(YoutubeClickListener(this, YoutubeItem(item.firstScreenLeadingYoutubeUrl, item.firstScreenTailingYoutubeUrl)))
        // The shared link is the sale page's web path built from salePageId.
        share.setOnClickListener(ClickHandler(this, Shareable.webLink("SalePage/Index/${item.salePageId}"), 1))
        regularOrder.visibility = if (item.regularOrderProvider != null) View.VISIBLE else View.GONE
        regularOrder.setOnClickListener(DispatchingClickListener(this, 0))
    }

    /** Moves the pager to [page] (kept inside the pictures). */
    fun showPage(page: Int) {
        // With no pictures the page stays 0 and no scroll is made.
        if (images.itemCount == 0) {
            currentPage = 0
        } else {
            // Otherwise the page is clamped: -1 becomes 0, and 10 with 4 pictures becomes 3.
            currentPage = page.coerceIn(0, images.itemCount - 1)
            layoutManager.scrollToPosition(currentPage)
        }
        showIndicator()
    }

    private fun showIndicator() {
        // One picture or none hides the count. With 4 pictures at index 1 the text is "2/4".
        indicator.visibility = if (images.itemCount > 1) View.VISIBLE else View.GONE
        indicator.text = "${currentPage + 1}/${images.itemCount}"
    }

    private fun priceText(item: ProductPagerModel): String {
        val min: BigDecimal? = item.minPrice
        val max: BigDecimal? = item.maxPrice
        // compareTo is used, not equals, so 100 and 100.00 count as one price. With min 90 and max
        // 150 the text is "90 ~ 150" in PriceFormatHelper's format.
        return if (min != null && max != null && min.compareTo(max) != 0) {
            PriceFormatHelper.format(min).toString() + " ~ " + PriceFormatHelper.format(max).toString()
        } else {
            // Otherwise the single price is used, falling back to minPrice when price is null.
            // When both are null, null is passed on to PriceFormatHelper.
            PriceFormatHelper.format(item.price ?: min).toString()
        }
    }

    /** The pictures of the pager, each filling the pager's width. */
    private class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var urls: List<String> = emptyList()

        override fun getItemCount(): Int = urls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            // Uses the pager's current width so each picture fills exactly one page. Before the
            // pager is measured (width 0), it falls back to MATCH_PARENT.
            image.layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // The placeholder colour sits behind the picture and shows while the view is empty.
            image.setBackgroundResource(R.color.product_first_screen_image_placeholder)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            // Each bind loads the URL at this position, so urls must be replaced before
            // notifyDataSetChanged.
            ImageLoader.getInstance(image.context).showImage(image, urls[position])
        }
    }
}
