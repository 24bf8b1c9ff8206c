// minimal: the lead's full class replaces this at merge
package com.torlanix.product

import androidx.appcompat.app.AppCompatActivity
import brand.BrandTag
import com.torlanix.data.model.salepage.SalePageSmartTagData
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import landingpage.SalePageLandingPageLinkModel
import staffboard.RelatedWork

/** The product page: hosts the first and second screens of one sale page (members the first screen reads). */
class ProductPageActivity : AppCompatActivity() {
    var salePageWrapper: SalePageWrapper? = null
    var boardItems: List<RelatedWork>? = null
    var smartTagData: SalePageSmartTagData? = null
    var applicableActivities: ArrayList<ProductApplicableActivityDetailModel> = arrayListOf()
    var labelList: List<String>? = null
    var landingPageInfo: SalePageLandingPageLinkModel? = null
    var brandTags: List<BrandTag> = emptyList()
}
