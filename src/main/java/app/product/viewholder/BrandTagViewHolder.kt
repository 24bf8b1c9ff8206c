/*
 * Shows an item's brand tags as one tappable line of text. Each brand name becomes a
 * BrandLinkSpan, with a divider span between neighbours. Tapping a name opens that brand's sale
 * page and logs a related-brand analytics event with the item's label. LinkMovementMethod must be
 * set so the TextView sends taps to the spans.
 */
package app.product.viewholder

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.torlanix.base.router.args.brands.BrandSalePageArg
import com.torlanix.product.firstscreen.viewholder.`ProductBrandTagViewHolder$addDivider$1`
import share.Shareable
import util.DimensionUtils
import productres.IdRes
import res.StringResources
import analytics.AnalyticsTracker
import spans.spanClickText
import brand.BrandTag
import app.ui.click.BaseViewHolder
import routes.brandSalePageRoute
import itemmodel.BrandTagModel as BrandTagsItem

internal class BrandTagViewHolder(itemView: View) : BaseViewHolder<BrandTagsItem>(itemView) {
    private val tagsView by lazy { itemView.findViewById(IdRes.sale_page_brand_tags) as TextView }
    override fun bind(item: BrandTagsItem) {
        val brandTags = item.brandTags
        // Opens the brand's sale page first and then logs the event. The event carries the item's
        // label and a shareable brand payload built from the same id and name.
        val navigateToBrand = { brandTag: BrandTag ->
            BrandSalePageArg(null, brandTag.brandId, null).brandSalePageRoute()
                .routeWithCallback(itemView.context, null)
            val context = itemView.context
            with(AnalyticsTracker.getInstance()) {
                saleRelatedBrand(
                    context.getString(StringResources.fa_salepage_related_brand),
                    brandTag.brandId,
                    brandTag.name,
                    context.getString(StringResources.fa_sale_page),
                    item.label,
                    Shareable.BrandItem(brandTag.brandId, brandTag.name).build()
                )
            }
        }
        // The text is rebuilt on every bind, so a recycled holder never keeps spans from its
        // previous item.
        tagsView.text = SpannableStringBuilder().also { builder ->
            brandTags.forEachIndexed { index, brandTag ->
                builder.spanClickText(text = brandTag.name, BrandLinkSpan({ navigateToBrand(brandTag) }, this))
                // Only brands after the first get a divider in front of them. For three brands the
                // text reads A ｜ B ｜ C, with no trailing divider; one brand gives no divider at
                // all.
                if (index != brandTags.lastIndex) {
                    // The divider uses its own span type built from this holder, not a
                    // BrandLinkSpan, so tapping it does not open a brand.
                    builder.spanClickText(text = " ｜ ", `ProductBrandTagViewHolder$addDivider$1`(this))
                }
            }
        }
        // Line height is 21dp, converted to pixels with the device's display metrics.
        tagsView.lineHeight = DimensionUtils.dpToPx(21f, itemView.resources.displayMetrics)
        // Without this movement method, the ClickableSpan callbacks would never fire.
        tagsView.movementMethod = LinkMovementMethod.getInstance()
    }
}
