package productitem

import app.recommend.model.RecommendationResult
import salepage.RelatedSalePage

/** A blank row of a product list (PlaceholderViewHolder). */
class PlaceholderItem

/** The recommended products row; [alwaysShow] shows it even without products (a preview). */
class RecommendItem(val recommendation: RecommendationResult, val alwaysShow: Boolean = false)

/** The product video: [youtubeUrl], else [fallbackUrl]. */
class YoutubeItem(val youtubeUrl: String?, val fallbackUrl: String?)

/** Where a related product row comes from. */
enum class RelatedItemType { Normal, SmartTag }

/** A related product row of the second screen. */
class RelatedProductItem(@JvmField val type: RelatedItemType, @JvmField val salePage: RelatedSalePage)
