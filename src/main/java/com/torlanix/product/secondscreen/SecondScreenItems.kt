package com.torlanix.product.secondscreen

import android.view.View
import com.torlanix.data.bffmodel.salepage.WelneRex
import com.torlanix.product.data.SalePageReviewPreview

/** The second screen's description row: the additional-info HTML page its adapter loads. */
class DescriptionHtmlItem

/** A picture of the sale page's additional info; a tap runs [onClick] (the zoom). */
class ProductPictureItem(val url: String, val onClick: View.OnClickListener?)

/** The row that opens the sheet of the sale page's related [categories]. */
class RelatedCategoryItem(val categories: ArrayList<WelneRex>)

/** The row of the sale page's review summary. */
class ReviewPreviewItem(val preview: SalePageReviewPreview)
