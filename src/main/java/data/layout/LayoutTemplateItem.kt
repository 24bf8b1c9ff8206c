/*
 * Copies one layout template entry into read-only nullable properties, wrapping the nested picture
 * path and target info in their own classes; a null source value stays null.
 */
package data.layout

import com.torlanix.data.model.layout.LayoutTemplateData
import java.math.BigDecimal

class LayoutTemplateItem(bffData: LayoutTemplateData) {
    val act: String? = bffData.act
    val color: String? = bffData.color
    val displayDef: String? = bffData.displayDef
    val link: String? = bffData.link
    val order: Int? = bffData.order
    val picHeight: Int? = bffData.picHeight
    val picWidth: Int? = bffData.picWidth
    val picturePath: PicturePathData? = bffData.picturePath?.let { PicturePathData(it) }
    /**
     * Parses the value's toString form, so text that is not a number would throw
     * NumberFormatException.
     */
    val price: BigDecimal? = bffData.price?.toString()?.let { BigDecimal(it) }
    val salePageId: String? = bffData.salePageId
    val slaveTitle: String? = bffData.slaveTitle
    val suggestPrice: BigDecimal? = bffData.suggestPrice?.toString()?.let { BigDecimal(it) }
    val targetInfo: TargetInfoData? = bffData.targetInfo?.let { TargetInfoData(it) }
    val title: String? = bffData.title
}
