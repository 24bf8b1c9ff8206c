/*
 * Takes the result of a sale page request and applies it to the ProductPageActivity, which holds
 * all the shared state. It first copies the sale page, regular order and related lists onto the
 * activity and decides whether the restricted view and dialog show. It then builds two lists: the
 * applicable activities (gifts, coupons, then promotions) and the tag texts for the first screen.
 * Last, it either refreshes the two screen fragments already present or builds new ones. New
 * fragments replace the old ones when the sale page ID changed, and are added on a first load.
 * Every path ends with finishLoading.
 */
package com.torlanix.product

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.ActionBar
import applicableactivity.isCouponAvailable
import applicableactivity.isCouponDisplayable
import applicableactivity.isPointsPayPairPromotion
import applicableactivity.toCouponActivity
import applicableactivity.toPointsPayActivity
import applicableactivity.toPromotionActivity
import com.torlanix.data.model.salepagev2info.ProductTypeDef
import com.torlanix.data.model.salepagev2info.Promotion
import com.torlanix.data.model.salepagev2info.TargetRegionType
import com.torlanix.product.firstscreen.ProductFirstScreenFragment
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import com.torlanix.product.secondscreen.JaldaBexFragment
import app.util.ImageLoader
import promotionhelper.PromotionTypeHelper
import promotion.PromotionType as PromotionInfoType
import app.callbacks.IdRes2
import app.callbacks.StringRes2
import salepage.SalePageStatus
import sharedresources.StringResources
import timeutils.TimeProvider
import virtualproduct.VirtualProductDisplayType
import virtualproduct.getDisplayText

/**
 * Implementing Function1 lets an instance be passed wherever a callback taking an
 * OnSalePageRequestFinished is expected; its only state is the activity it writes into.
 */
class ProductPageDataHandler(private val activity: ProductPageActivity) : Function1<OnSalePageRequestFinished, Unit> {
    override fun invoke(it: OnSalePageRequestFinished) {
        val salePageWrapper = it.salePageWrapper
        val regularOrder = it.regularOrder
        val memberCollectionIds = it.memberCollectionIds
        val refreshFrom = activity.salePageWrapper
        // Read before the activity's wrapper is overwritten. Example: a first load has no previous
        // wrapper, so refresh is false; an old page 100 and a new page 200 give true; page 100
        // loaded again gives false.
        val refresh = refreshFrom != null && refreshFrom.salePageId != salePageWrapper.salePageId
        // The pending flag is cleared unconditionally here, whatever the result goes on to do.
        if (activity.pendingRefresh) {
            activity.pendingRefresh = false
        }
        activity.memberCollectionIds = memberCollectionIds
        activity.progressView.visibility = View.GONE

        // restricted sale page, show the restricted dialog unless its state is already set
        if (salePageWrapper.isRestricted) {
            // The dialog shows only when the shared state is not true (false or unset); its first
            // callback hides the restricted view and its second finishes the activity.
            if (RestrictedProductDialog.restrictedDialogState.value != true) {
                activity.restrictedView.value.visibility = View.VISIBLE
                RestrictedProductDialog.showRestrictedProductDialog(
                    activity,
                    { activity.restrictedView.value.visibility = View.GONE },
                    { activity.finish() }
                )
            } else {
                activity.restrictedView.value.visibility = View.GONE
            }
        } else {
            activity.restrictedView.value.visibility = View.GONE
        }

        // The bottom view is hidden on every result, restricted or not.
        activity.bottomView.value.visibility = View.GONE

        activity.run {
            // Inside activity.run the receiver is the activity, so "this." is needed to tell its
            // field from the local wrapper of the same name; these fields are set before
            // refreshViews so that it reads the new data.
            this.salePageWrapper = salePageWrapper
            this.regularOrder = regularOrder
            salePageId = salePageWrapper.salePageId

            refreshViews()

            staffBoardRelatedWorks = it.staffBoardRelatedWorks
            smartTagInfo = it.smartTagInfo
            salePageHotList = it.salePageHotList
            relatedBrandList = it.relatedBrandList

            // Inside run, "it" still refers to the request result, because run has no lambda
            // parameter of its own.
            bottomButton.bind(
                this.salePageWrapper,
                it.regularOrder,
                it.memberCollectionIds,
                it.salePageListingAdditionalInfo.promotionInfoList,
                this
            )

            // The status is taken by its statusDef name; salePageListingAdditionalInfo is stored
            // only after this call.
            updateStatus(SalePageStatus.valueOf(salePageWrapper.statusDef))
            salePageListingAdditionalInfo = it.salePageListingAdditionalInfo
        }

        // The HTML list is flattened by string replacement, so it throws if shortDescription is
        // null. Example: "<ul><li>A</li><li>B</li></ul>" becomes "A</li>B</li>", and Kotlin's
        // split keeps the trailing empty piece, giving ["A", "B", ""].
        val shortDescriptionList = ProductPageActivity.formatDescriptionItems(
            salePageWrapper.shortDescription!!
                .replace("<ul>", "")
                .replace("</ul>", "")
                .replace("<li>", "")
                .split("</li>".toRegex()).toTypedArray()
        )
        val layoutTemplateTitles = it.layoutTemplateTitles.toTypedArray()
        // Same flattening as above, applied to subDescript; the result becomes the second screen's
        // addition info titles.
        val additionalInfoList = ProductPageActivity.formatDescriptionItems(
            salePageWrapper.subDescript!!
                .replace("<ul>", "")
                .replace("</ul>", "")
                .replace("<li>", "")
                .split("</li>".toRegex()).toTypedArray()
        )
        val additionalInfo = it.additionalInfo
        // The URL stays null when the HTML is empty or holds only an empty body; that null later
        // disables the second screen's web view tab.
        val additionalInfoUrl = additionalInfo.content.html.takeUnless { t ->
            TextUtils.isEmpty(t) || t.contains("<body></body>")
        }
        activity.additionalInfoUrl = additionalInfoUrl

        // The map holds a single key, read straight back below.
        val promotionMapList: MutableMap<String, List<Promotion>> = hashMapOf()
        // Null promotions count as empty. The first filter keeps promotions whose period includes
        // now. The second keeps promotion engine entries, plus the five types the helper
        // recognises; every other type is dropped.
        promotionMapList["NormalPromotion"] = salePageWrapper.promotions.orEmpty().filter {
            // check is activity duration
            TimeProvider.isWithinPeriod(it.startDateTime.timeLong, it.endDateTime.timeLong)
        }.filter {
            when {
                it.isPromotionEngine -> true // bypass check at promotion engine activity
                PromotionTypeHelper.isQuantityDiscountPromotion(it.typeDef.name, it.discountTypeDef.name) -> true
                PromotionTypeHelper.isBundlePromotion(it.typeDef.name, it.discountTypeDef.name) ||
                PromotionTypeHelper.isPurchaseExtraPromotion(it.typeDef.name, it.discountTypeDef.name) -> true
                PromotionTypeHelper.isChallengePromotion(it.typeDef.name, it.discountTypeDef.name) -> true
                PromotionTypeHelper.isReachQuantityPromotion(it.typeDef.name, it.discountTypeDef.name) -> true
                else -> false
            }
        }.asIterable().toList()

        val normalPromotions = promotionMapList["NormalPromotion"]
        val applicableActivityList = ArrayList<ProductApplicableActivityDetailModel>()

        val giftTagText = activity.getString(StringRes2.promotion_type_gift)
        // Every gift becomes an entry with the shared gift tag text and its picture path prefixed
        // with "https:".
        val promotionGiftList = salePageWrapper.gifts.map { gift ->
            ProductApplicableActivityDetailModel(
                gift.Title,
                giftTagText,
                "https:${gift.PicUrl}",
                gift.SellingQty,
                ProductApplicableActivityDetailModel.ActivityType.Gift,
                gift.SalePageId
            )
        }
        applicableActivityList += promotionGiftList

        // True only when a first pair exists and its pairsPoints is above 0; a missing pair or a
        // null pairsPoints gives false.
        val hasPointsPayPair = salePageWrapper.pointsPayPairs.firstOrNull()?.pairsPoints?.let { it > 0 } == true
        // With a points-pay pair no coupons are listed. Otherwise only the first eCoupons entry's
        // list is used, keeping coupons that are both available and displayable.
        val couponActivityList: List<ProductApplicableActivityDetailModel> = if (hasPointsPayPair) {
            listOf()
        } else {
            salePageWrapper.eCoupons?.firstOrNull()?.CyteRoList?.let { cyteRoListModel ->
                cyteRoListModel.asSequence()
                    .filter { coupon ->
                        isCouponAvailable(coupon)
                    }
                    .filter { coupon ->
                        isCouponDisplayable(coupon)
                    }
                    .map { coupon ->
                        toCouponActivity(coupon, activity)
                    }
                    .toList()
            } ?: listOf()
        }
        applicableActivityList += couponActivityList

        // With a points-pay pair only pair promotions are kept, mapped as points-pay activities;
        // otherwise every normal promotion is mapped. A null promotion list gives an empty result.
        val pairsPromotion: List<ProductApplicableActivityDetailModel> = if (hasPointsPayPair) {
            normalPromotions?.asSequence()?.filter { promotion ->
                isPointsPayPairPromotion(promotion)
            }?.map { promotion ->
                toPointsPayActivity(promotion)
            }
        } else {
            normalPromotions?.asSequence()?.map { promotion ->
                toPromotionActivity(promotion)
            }
        }?.toList() ?: listOf()
        applicableActivityList += pairsPromotion

        // The list order here is gifts, then coupons, then promotions.
        activity.applicableActivityList = applicableActivityList

        // Tags are appended in the order of the checks that follow, so that order is the display
        // order passed to the first screen.
        val layoutTemplateTagList = ArrayList<String>()
        // This reads the unfiltered promotions, so a country-region promotion adds the tag even
        // when it is outside its period.
        val targetRegionPromotion = salePageWrapper.promotions.firstOrNull { promotion ->
            TargetRegionType.from(promotion.targetRegionTypeDef) == TargetRegionType.CountryRegion
        }
        if (targetRegionPromotion != null) {
            layoutTemplateTagList.add(activity.getString(StringRes2.product_tags_target_region))
        }
        // Only member-restricted promotion titles are taken, ordered by ReverseRankComparator
        // before being appended.
        it.salePageListingAdditionalInfo.promotionInfoList
            .filter { info ->
                info.type == PromotionInfoType.RestrictedPurchasesByMember
            }
            .sortedWith(ReverseRankComparator())
            .forEach { info ->
                layoutTemplateTagList.add(info.title)
            }

        // Example: a single promotion with member tiers gives the loyalty text with that
        // promotion's first tier card name. Two or more give the loyalty text with the generic
        // loyalty word. None gives "", which is skipped below.
        val useMemberTierPromotions = salePageWrapper.promotions.filter { it.promotionTargetMemberTierList.isNotEmpty() }
        when (useMemberTierPromotions.isNotEmpty()) {
            true -> {
                when (useMemberTierPromotions.size) {
                    1 -> {
                        val tierConfig = useMemberTierPromotions.first().promotionTargetMemberTierList.first()
                        activity.getString(
                            StringResources.promotion_member_loyalty,
                            PromotionTypeHelper.getMemberCardName(activity, tierConfig.crmShopMemberCardName)
                        )
                    }
                    else -> {
                        activity.getString(
                            StringResources.promotion_member_loyalty,
                            activity.getString(
                                StringRes2.loyalty
                            )
                        )
                    }
                }
            }
            else -> ""
        }.run {
            if (isNotEmpty()) {
                layoutTemplateTagList += this
            }
        }

        val isAPPOnlyVisibility = salePageWrapper.isPointsPayProduct
        if (isAPPOnlyVisibility) {
            layoutTemplateTagList.add(activity.getString(StringRes2.product_tags_points_pay))
        }

        val isAPPOnlyPricing = salePageWrapper.isAPPOnlyPromotion
        if (isAPPOnlyPricing) {
            layoutTemplateTagList.add(
                activity.getString(StringRes2.product_tags_app_only_promotion)
            )
        }

        run {
            val isSalePageVisibilityRestrictedByMember = salePageWrapper.isHiddenSalePage
            if (isSalePageVisibilityRestrictedByMember) {
                layoutTemplateTagList.add(activity.getString(StringRes2.product_tag_exclusives))
            }
        }

        // Only the first major list item is checked; ShippingTypeDef 7 adds the regular order tag.
        val isRegularProduct = salePageWrapper.majorList.firstOrNull()?.let {
            it.ShippingTypeDef == 7
        } == true
        if (isRegularProduct) {
            layoutTemplateTagList.add(
                activity.getString(StringRes2.product_tag_regular_order)
            )
        }

        // Same first-item check; ShippingTypeDef 8 adds the partial pickup tag.
        val isPartialPickup = salePageWrapper.majorList.firstOrNull()?.let {
            it.ShippingTypeDef == 8
        } == true
        if (isPartialPickup) {
            layoutTemplateTagList.add(
                activity.getString(StringRes2.product_tag_partial_pickup)
            )
        }

        val isGiftWithPurchase = salePageWrapper.gifts!!.isNotEmpty()
        if (isGiftWithPurchase) {
            layoutTemplateTagList.add(
                activity.getString(StringRes2.product_tag_gift_with_purchase)
            )
        }

        // The free shipping tag is server-provided text and is added as it is.
        val freeShippingTag = salePageWrapper.freeShippingTag
        if (freeShippingTag != null) {
            layoutTemplateTagList.add(freeShippingTag)
        }

        val isPurchaseExtra = salePageWrapper.isPurchaseExtra
        if (isPurchaseExtra) {
            layoutTemplateTagList.add(
                activity.getString(StringRes2.product_tag_purchase_extra)
            )
        }

        val isOverseasShipping = salePageWrapper.canOverseaShipping
        if (isOverseasShipping) {
            layoutTemplateTagList.add(
                activity.getString(StringRes2.product_tag_oversea_shipping)
            )
        }

        // 數位商品
        if (salePageWrapper.productType == ProductTypeDef.Virtual) {
            // A tag is added only when the display type is recognised and has display text;
            // otherwise the virtual product adds nothing.
            val virtualProductDisplayTypeDef: String? = salePageWrapper.majorList.firstOrNull()?.VirtualProductDisplayTypeDef
            val displayType = VirtualProductDisplayType.from(virtualProductDisplayTypeDef)
            if (displayType != null) {
                val digitalProductTypeDescription = displayType.getDisplayText(activity)
                if (digitalProductTypeDescription != null) {
                    layoutTemplateTagList.add(digitalProductTypeDescription)
                }
            }
        }

        // for reload
        if (activity.isReload) {
            // On reload this clears the activity's applicable activity list that was just assigned
            // above.
            activity.applicableActivityList?.clear()
        }

        // set image url
        if (activity.salePageWrapper != null && salePageWrapper.imageList.isNotEmpty()) {
            val imageList = salePageWrapper.imageList
            activity.shopImageUrl = "https:" + imageList.firstOrNull()?.PicUrl + ".png"
            activity.productToolbarHelper.loadImage(ImageLoader.getInstance(activity), activity.shopImageUrl)
        } else {
            activity.shopImageUrl = ""
        }

        salePageWrapper.serviceTye

        // for refresh
        if (activity.firstScreenFragment != null && activity.secondScreenFragment != null && !refresh) {
            activity.firstScreenFragment?.refreshData()
            activity.secondScreenFragment?.refreshData()
        } else {
            // add fragments
            run {
                // newInstance returns the arguments bundle, which is then set on a fresh fragment.
                val firstScreenBundle = ProductFirstScreenFragment.newInstance(
                    isReload = activity.isReload,
                    salePageId = activity.salePageId,
                    layoutTagTextList = layoutTemplateTagList,
                    shortDescriptionList = shortDescriptionList,
                    layoutTemplateTitles = layoutTemplateTitles,
                    salePageReviewPreview = it.salePageReviewPreview,
                    stockQty = it.stockQty,
                    regularOrder = regularOrder?.regularOrderProvider,
                    specChartViewData = it.specChartViewData
                )
                activity.firstScreenFragment = ProductFirstScreenFragment().apply {
                    arguments = firstScreenBundle
                }

                // On reload the web view tab and the extended list are both turned off; the tab
                // also needs a non-null addition info URL.
                val secondScreenBundle = JaldaBexFragment.newInstance(
                    isReload = activity.isReload,
                    salePageId = activity.salePageId,
                    additionInfoTitles = additionalInfoList,
                    webViewUrl = (additionalInfo.webView.url),
                    additionInfoUrl = additionalInfoUrl,
                    shopCategoryId = salePageWrapper.shopCategoryId,
                    shopCategoryText = salePageWrapper.shopCategoryText,
                    imageList = ArrayList(additionalInfo.images),
                    isWebViewTabEnabled = additionalInfoUrl != null && activity.isReload.not(),
                    isExtendList = activity.isReload.not(),
                    salePageReviewPreview = it.salePageReviewPreview,
                    welneRexList = ArrayList(it.welneRexList)
                )
                activity.secondScreenFragment = JaldaBexFragment().apply {
                    arguments = secondScreenBundle
                }
            }

            // A different sale page replaces the existing fragments and resets the toolbar; a
            // first load just adds them.
            if(refresh) {
                // reset view
                activity.productToolbarHelper.run {
                    // The action bar's custom view is reset to the toolbar image, centred and
                    // without margins, before the title is cleared and the image is removed from
                    // the toolbar.
                    if (appCompatActivity.supportActionBar != null) {
                        val layoutParams = ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                        layoutParams.setMargins(0,0,0,0)
                        appCompatActivity.supportActionBar?.setCustomView(this.imageView, layoutParams)
                    }
                    this.toolbar?.title = ""
                    this.toolbar?.removeView(this.imageView)
                }
                activity.productToolbarHelper.resetToolbar()
                activity.clearToolbarState()
                // set image url
                activity.productToolbarHelper.loadImage(ImageLoader.getInstance(activity), activity.shopImageUrl)
                // commitAllowingStateLoss lets the commit go through even after the activity saved
                // its state, at the cost of the change being lost if that state is restored.
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(
                        IdRes2.product_first_screen_framelayout,
                        activity.firstScreenFragment!!
                    )
                    .replace(
                        IdRes2.product_second_screen_framelayout,
                        activity.secondScreenFragment!!
                    )
                    .commitAllowingStateLoss()

                // The replace runs immediately, so the drag layout below lays out with the new
                // fragments in place.
                activity.supportFragmentManager.executePendingTransactions()

                // The page offsets are set back to these starting values, and requestLayout makes
                // the layout measure the new pages again.
                activity.dragLayout.value.apply {
                    mFirstPageTop = -1
                    mFirstPageHeight = -1
                    mSecondPageTop = 0
                    requestLayout()
                }
            }else{
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(
                        IdRes2.product_first_screen_framelayout,
                        activity.firstScreenFragment!!
                    )
                    .add(
                        IdRes2.product_second_screen_framelayout,
                        activity.secondScreenFragment!!
                    )
                    .commitAllowingStateLoss()
            }

        }

        // Reached on every path, after the fragments were refreshed, replaced or added.
        activity.finishLoading()

    }
}
