package itemmodel

import brand.BrandTag
import com.torlanix.data.model.salepage.SalePageSmartTagData
import jalrirel.RelatedWorkListener
import staffboard.RelatedWork

/** The delivery row: the page's payment/delivery types and its free-shipping tag. */
class DeliveryModel {
    var payProfileTypeList: List<String> = emptyList()
    var freeShippingTag: String? = null
}

/** The advertising selling-points row: the lines in [text]. */
class AdModel {
    var text: String? = null
}

/** The related brands row: [brandTags] of the page [label] (its sale page id). */
class BrandTagModel(val label: String, val brandTags: List<BrandTag>)

/** A blank row [height] pixels high. */
class EmptySpaceModel(val height: Int)

/** The last row, asking to pull up for the second screen; shown when [isVisible]. */
class PleasePullUpModel {
    var isVisible: Boolean = false
}

/** The recommended products row. */
class RecommendProductModel(val recommendation: app.recommend.model.RecommendationResult?)

/** The smart tags row: the page's [tags]; [pageId] is its sale page id. */
class SmartTagModuleModel(val tags: List<SalePageSmartTagData.Tag>, val pageId: Int)

/** The staff board row: the staff [works] that show this product; [listener] takes a tap on one. */
class BoardModuleModel(val works: List<RelatedWork>, val listener: RelatedWorkListener)
