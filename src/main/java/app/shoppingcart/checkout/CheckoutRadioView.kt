/*
 * Renders one payment option in the checkout list as a radio row. The layout is inflated in init,
 * and the child views are resolved from it by id. bind takes a PayTypeWrapper and optional
 * PayTypeDetails, picks the single unexpired display setting if exactly one exists, and routes the
 * option's statistics type to the matching info setup. Unless the campaign section is collapsed,
 * it also fills in dates, wording, designate promotions, tags, images and pre-channels. The add
 * and set methods change text, visibility and constraints of those children, and addPromoteTag and
 * addPayShippingTag append rows to tagLayout. User choices leave through checkListener, and a
 * promotion pick carries the row index that bind stored in helper.lastIndex.
 */
package app.shoppingcart.checkout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.price.format.PriceFormatHelper
import app.res.CartResourceIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StringResources
import app.cart.promotion.PayPromotionItemWrapper
import app.cart.promotion.PromotionType
import lu.StringUtils
import app.util.ViewFinder
import com.torlanix.data.model.shoppingcart.v4.ChannelSettingDetail
import com.torlanix.data.model.shoppingcart.v4.CreditCardBrand
import com.torlanix.data.model.shoppingcart.v4.DisplayPayType
import com.torlanix.data.model.shoppingcart.v4.PayShippingPromotion
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.SetHintTagAction
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.creditcardbrand.CreditCardBrandView
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.designatepayment.DesignatePaymentPromotionView
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.paychannel.PayChannelView
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.promotionpayment.PayPromotionListView
import commonres.ColorRes
import common.CommonStrings
import java.math.BigDecimal
import theme.ColorCheck
import designate.DesignatePromotionItem
import p5.SpanTextUtils
import payment.PayTypeWrapper
import paytype.PayTypeDetails
import drawable.DrawableTint
import time.DateRange
import time.TimeProvider

/**
 * Checkout widget with radio buttons for V4.
 *
 * States of view:
 * -- Default
 * -- Checked
 * -- With installment list
 * -- With uncommon payments
 */
class CheckoutRadioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCheckoutLayout(context, attrs, defStyle) {

    /** 勾選去付款的按鈕時的 callback */
    var checkListener: CheckRadioListener? = null

    /**
     * Show is invoked with creditCardPromotionView each time setDesignatePaymentPromotion runs.
     * Dismiss is invoked when a promotion in that view is picked, before checkListener hears of
     * it.
     */
    var onDesignatePaymentPromotionHintShow: ((View) -> Unit)? = null
    var onDesignatePaymentPromotionHintDismiss: (() -> Unit)? = null

    /**
     * Built with this view. bind writes the row index into lastIndex, and the designate-promotion
     * callback reads it back so the listener knows which row the pick came from.
     */
    internal val helper = PaymentDisplayHelper(this)

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Each child is delegated to ViewFinder.findLazy with this view as root, and the ids belong to
     * the layout inflated in init.
     */
    private val checkoutContainer: ConstraintLayout by ViewFinder.findLazy(CartResourceIds.checkout_radio_container, this)
    private val checkoutInformation: TextView by ViewFinder.findLazy(CartResourceIds.checkout_radio_information, this)
    private val clickableInfo: TextView by ViewFinder.findLazy(CartResourceIds.checkout_radio_clickable_info, this)
    private val creditCardBrandView: CreditCardBrandView by ViewFinder.findLazy(CartResourceIds.checkout_radio_credit_card_brand_view, this)
    private val radioBtn: RadioButton by ViewFinder.findLazy(CartResourceIds.checkout_radio_btn, this)
    private val displayName: TextView by ViewFinder.findLazy(CartResourceIds.checkout_radio_displayname, this)
    private val displayTag: TextView by ViewFinder.findLazy(CartResourceIds.checkout_radio_display_tag, this)
    private val promotionWording: TextView by ViewFinder.findLazy(CartResourceIds.checkout_radio_promotion_wording, this)
    private val promotionDate: TextView by ViewFinder.findLazy(CartResourceIds.checkout_radio_promotion_date, this)
    private val tagLayout: LinearLayout by ViewFinder.findLazy(CartResourceIds.checkout_radio_tag_layout, this)
    private val payPromotionListLayout: PayPromotionListView by ViewFinder.findLazy(CartResourceIds.checkout_promotion_ads_view, this)
    private val creditCardPromotionTitle: TextView by ViewFinder.findLazy(CartResourceIds.checkout_credit_card_promotion_item_title, this)
    private val creditCardPromotionView: DesignatePaymentPromotionView by ViewFinder.findLazy(CartResourceIds.checkout_radio_credit_card_promotion_view, this)
    private val payChannelView: PayChannelView by ViewFinder.findLazy(CartResourceIds.checkout_payment_channels, this)

    init {
        // attachToRoot is true, so the inflated children become children of this view and the ids
        // above resolve against it.
        inflater.inflate(LayoutIds.checkout_radio_layout, this, true)
    }

    /**
     * 隱藏 checkoutInformation 和 clickableInfo 的連結
     */
    fun hideInfo() {
        // Only the two text views are hidden, and creditCardBrandView keeps its visibility.
        checkoutInformation.visibility = View.GONE
        clickableInfo.visibility = View.GONE
    }

    /**
     * bind only sets what each case needs and hides some parts. tagLayout is never set VISIBLE
     * here, and rows from addPromoteTag and addPayShippingTag are appended, not replaced.
     */
    fun bind(index: Int, wrapper: PayTypeWrapper, payTypeDetails: PayTypeDetails?) {
        helper.lastIndex = index
        val h = helper.holder
        val payType = wrapper.displayPayType

        // A null payTypeDetails or displaySettings gives null. Otherwise it keeps items whose
        // payTypeDef matches case-insensitively and whose end time is still in the future. Exactly
        // one survivor is used, while zero or two matches give null. Example: two unexpired
        // entries for the same type give null, so no promote tag, images or collapsed tag text
        // appear.
        val shopPayTypeDisplaySettingDetail = payTypeDetails?.displaySettings?.let { details ->
            val payTypeDef = payType.statisticsTypeDef ?: ""
            val result = details.filter { item ->
                payTypeDef.equals(item.payTypeDef, ignoreCase = true) &&
                    item.displayEndDateTime.timeLong > TimeProvider.getCurrentTimeMillis()
            }
            if (result.size == 1) {
                result[0]
            } else {
                null
            }
        }

        h.setDisplayNameText(payType.displayName ?: "", wrapper.isChecked)
        h.setDisplayContentDescription(payType.statisticsTypeDef ?: "")

        // A null or unrecognized statistics type maps to -1, and the branch is chosen by comparing
        // the enum ordinal with the PaymentStatisticsType constants.
        when (StatisticsTypeDef.from(payType.statisticsTypeDef)?.ordinal ?: -1) {
            PaymentDisplayHelper.PaymentStatisticsType.CREDIT_CARD_INSTALLMENT -> {
                // 信用卡分期
                val installment = PriceFormatHelper.toDisplay(payType.installmentType.eachInstallmentPrice)
                installment.withSymbol = true
                val installmentInfo = installment.toString()
                // The count goes into a format string. A null bank list gives "0", and hasBanks is
                // false, which hides the bank link.
                val bankListSize = payType.installmentType?.bankList?.size?.toString() ?: "0"
                val hasBanks = payType.installmentType?.bankList?.isNotEmpty() ?: false
                h.setInstallmentInfo(installmentInfo, hasBanks, bankListSize, wrapper)
            }

            // These types set no info here. Their info is set in the campaign block below, which
            // runs only when the section is not collapsed.
            PaymentDisplayHelper.PaymentStatisticsType.BANKS,
            PaymentDisplayHelper.PaymentStatisticsType.FREE,
            PaymentDisplayHelper.PaymentStatisticsType.OFFLINE_CHECKOUT,
            PaymentDisplayHelper.PaymentStatisticsType.MARKETING_AFTER,
            PaymentDisplayHelper.PaymentStatisticsType.OSM_AFTER -> {

            }
            else -> {
                // Takes the payTypeList entry whose statisticsTypeDef equals this option's and
                // drops null brands. A missing entry or list gives an empty list, which hides the
                // info views instead.
                val brandList = payType.payTypeList
                    ?.firstOrNull { it.statisticsTypeDef == payType.statisticsTypeDef }
                    ?.creditCardBrandList
                    ?.filterNotNull()
                    ?: emptyList()
                if (brandList.isNotEmpty()) {
                    h.setCreditCardBrandInfo(brandList)
                } else {
                    h.hideInfo()
                }
            }
        }

        // True only for an unchecked row whose designate-promotion list and pay-shipping list are
        // both empty.
        val firstPromotionToShowAfterPayment = !wrapper.isChecked && payType.designatePaymentPromotionList.isEmpty() && payType.payShippingPromotionList.isEmpty()
        // With a display setting whose defaultExpand is true or null, collapsing also needs
        // displayTextSource to name PromotionType.Maintenance, case-insensitively. Otherwise the
        // flag above decides alone. Example: an unchecked row with no promotions and a setting
        // whose source is not Maintenance stays expanded, but without a setting it collapses.
        val shouldCollapseCampaignDescription = if (shopPayTypeDisplaySettingDetail != null && shopPayTypeDisplaySettingDetail.defaultExpand != false) {
            val isMaintenance = PromotionType.values().firstOrNull {
                it.name.equals(shopPayTypeDisplaySettingDetail.displayTextSource, ignoreCase = true)
            } == PromotionType.Maintenance
            firstPromotionToShowAfterPayment && isMaintenance
        } else {
            firstPromotionToShowAfterPayment
        }

        // When collapsed, this whole block is skipped: no bank, free, pay-later or offline info,
        // dates, wording, promotions, tags, images or channels are set.
        if (!shouldCollapseCampaignDescription) {
            // 行銷活動
            when (StatisticsTypeDef.from(payType.statisticsTypeDef)?.ordinal ?: -1) {
                // Types not listed in this when, including credit card installment, set nothing
                // here.
                PaymentDisplayHelper.PaymentStatisticsType.BANKS -> {
                    // 指定銀行分期
                    val limitedBankSize = payType.limitedBanks?.size?.toString() ?: "0"
                    val hasBanks = payType.limitedBanks?.isNotEmpty() ?: false
                    h.setBanksInfo(hasBanks, limitedBankSize, wrapper)
                }

                PaymentDisplayHelper.PaymentStatisticsType.FREE -> {
                    // 免費
                    h.setFreePaymentInfo()
                }

                PaymentDisplayHelper.PaymentStatisticsType.MARKETING_AFTER,
                PaymentDisplayHelper.PaymentStatisticsType.OSM_AFTER -> {
                    // 行銷
                    h.setPayLaterPaymentInfo(payType)
                }

                PaymentDisplayHelper.PaymentStatisticsType.OFFLINE_CHECKOUT -> {
                    // 線下結帳
                    h.setOfflinePayInfo()
                }

            }

            // 優惠訊息
            // payPromotionDate
            val fromDate = payType.payPromotionStartDateTime
            val toDate = payType.payPromotionEndDateTime
            // A date is shown only when both ends exist. The range is marked inclusive before
            // being turned into text.
            if (fromDate != null && toDate != null) {
                val dateRange = DateRange(fromDate, toDate).apply {
                    isInclusive = true
                }

                h.setPromotionDate(dateRange.toString())
            } else {
                h.hidePromotionDate()
            }

            // payPromotionDisplayWording
            val promotionText = payType.payPromotionDisplayWording
            // StringUtils.isEmpty covers null as well, so the elvis only satisfies the String
            // parameter type.
            if (!StringUtils.isEmpty(promotionText)) {
                h.setPromotionWording(promotionText ?: "")
            } else {
                h.hidePromotionWording()
            }

            // 信用卡優惠
            val defaultPromotionId: Long = wrapper.selectedDesignatePaymentPromotionId?.toLong() ?: 0L
            val promotionList = payType.designatePaymentPromotionList?.map {
                DesignatePromotionItem(
                    it.id ?: 0L,
                    it.title ?: "",
                    it.conditionTitle ?: "",
                    it.id != null && defaultPromotionId == it.id
                )
            } ?: emptyList()
            if (promotionList.isNotEmpty()) {
                h.setDesignatePaymentPromotion(promotionList)
            } else {
                h.hideCreditCardPromotion()
            }

            // 折抵方案或行銷活動，多個不支援
            if (shopPayTypeDisplaySettingDetail != null) {
                // The tag text is used only when the helper reports the setting as not collapsed,
                // but the message comes from the second entry either way. Example: ["A","B"] while
                // collapsed gives tag "" and message "B", so addPromoteTag still adds a
                // message-only row.
                val isShowCampaignDescription = !PaymentDisplayHelper.isOsmOrMarketingCollapsed(shopPayTypeDisplaySettingDetail)
                val displayTagText = if (shopPayTypeDisplaySettingDetail.displayText.size >= 1 && isShowCampaignDescription) shopPayTypeDisplaySettingDetail.displayText[0] else ""
                val displayMsgText = if (shopPayTypeDisplaySettingDetail.displayText.size >= 2) shopPayTypeDisplaySettingDetail.displayText[1] else ""
                h.addPromoteTag(
                    displayTagText,
                    shopPayTypeDisplaySettingDetail.colorCode,
                    displayMsgText
                )
                // PayPromotionImages

                shopPayTypeDisplaySettingDetail.images?.let { images ->
                    val imageList = ArrayList<PayPromotionItemWrapper>()
                    // Only images whose start time has already passed are kept, with no end-time
                    // check here. If none remain, the image list view's visibility is left
                    // unchanged.
                    for (image in images) {
                        if (image.displayStartDateTime.timeLong <= TimeProvider.getCurrentTimeMillis()) {
                            imageList.add(PayPromotionItemWrapper(image.imagePath, image.linkUrl))
                        }
                    }
                    if (imageList.isNotEmpty()) {
                        h.setPromotionImageView(imageList)
                    }
                }
            }

            // Each pay-shipping promotion appends its own row to tagLayout.
            if (payType.payShippingPromotionList != null) {
                for (payShippingPromotion in payType.payShippingPromotionList) {
                    h.addPayShippingTag(payShippingPromotion)
                }
            }

            // Setup pre-channels
            if (wrapper.isChecked && payTypeDetails != null) {
                payTypeDetails.channelDetails?.firstOrNull {
                    it.payTypeDef == payType.statisticsTypeDef
                }?.channelList?.let {
                    h.setChannel(it)
                }
            }
        }

        // 收合時以 displaySettings 的文字作為提示標籤
        if (shopPayTypeDisplaySettingDetail != null) {
            val isSelected = wrapper.isChecked
            if (PaymentDisplayHelper.isOsmOrMarketingCollapsed(shopPayTypeDisplaySettingDetail) && shopPayTypeDisplaySettingDetail.displayText.size >= 1) {
                h.setTagText(shopPayTypeDisplaySettingDetail.displayText.first(), isSelected)
            }
        }

        // A click anywhere on the row is handled by CheckoutClickListener, which receives this
        // row's wrapper.
        this.setOnClickListener(CheckoutClickListener(0, this, wrapper))

        // Hides the tag area only when no row was appended, and never makes it visible.
        if (tagLayout.childCount == 0) {
            tagLayout.visibility = View.GONE
        }
    }

    fun addPayShippingTag(payShippingPromotion: PayShippingPromotion) {
        // Inflated with no parent and then added to tagLayout at the end, one row per call.
        val container: View = inflater.inflate(LayoutIds.checkoutanddelivery_radio_tag_layout, null)
        val title: TextView = container.findViewById(CartResourceIds.radio_tag_text)
        val text: TextView = container.findViewById(CartResourceIds.radio_tag_msg_text)
        // Shipping descriptions are limited to one line, while promote-tag messages allow two.
        text.maxLines = 1
        // The tag text, its tinted background and the description all use the same black color
        // resource.
        val color = context.getColor(ColorRes.cms_color_black)
        //文字與文字框
        val tag = payShippingPromotion.tag?.text?.let {
            title.text = it
            title.setTextColor(color)
            title.background.setTint(color)
            title.background.alpha = 22
            title
        }
        // Without a tag, the title is hidden and the description's start margin is set to 0, so
        // the description starts where the title would have been.
        if (tag == null) {
            title.visibility = View.GONE
            val newParams = ViewGroup.MarginLayoutParams(text.layoutParams)
            newParams.marginStart = 0
            text.layoutParams = newParams
        }
        //描述
        payShippingPromotion.title?.text?.let {
            text.text = it
            text.setTextColor(color)
        }
        tagLayout.addView(container)
    }

    fun addPromoteTag(promoteTag: String, promoteTagBackgroundColor: String, promoteMsg: String) {
        // Nothing is added when both strings are empty, so bind's empty-setting case adds no row.
        if (promoteTag.isNotEmpty() || promoteMsg.isNotEmpty()) {
            val container: View = inflater.inflate(LayoutIds.checkoutanddelivery_radio_tag_layout, null)
            val title: TextView = container.findViewById(CartResourceIds.radio_tag_text)
            val text: TextView = container.findViewById(CartResourceIds.radio_tag_msg_text)
            // An empty tag hides the title and sets the message's start margin to 0, the same as
            // in addPayShippingTag.
            if (promoteTag.isNotEmpty()) {
                title.text = promoteTag
            } else {
                title.visibility = View.GONE
                val newParams = ViewGroup.MarginLayoutParams(text.layoutParams)
                newParams.marginStart = 0
                text.layoutParams = newParams
            }
            text.text = promoteMsg
            text.maxLines = 2
            // Colors are applied only when ColorCheck accepts the string, because Color.parseColor
            // throws on text it cannot parse. Otherwise the layout's default colors remain.
            if (ColorCheck.isValidColor(promoteTagBackgroundColor)) {
                // The same parsed color is passed for both color arguments of the tinted
                // background.
                val tintDrawable = DrawableTint.createTintedBackground(
                    DrawableIds.shipping_bg_radio_is_lowest,
                    Color.parseColor(promoteTagBackgroundColor),
                    Color.parseColor(promoteTagBackgroundColor)
                )
                title.background = tintDrawable
                title.background.alpha = 22
                title.setTextColor(Color.parseColor(promoteTagBackgroundColor))
                text.setTextColor(Color.parseColor(promoteTagBackgroundColor))
            }
            tagLayout.addView(container)
        }
    }

    /**
     * Hide credit card promotion view.
     */
    fun hideCreditCardPromotion() {
        // The title and view are always hidden or shown together, as setDesignatePaymentPromotion
        // does the reverse.
        creditCardPromotionTitle.visibility = View.GONE
        creditCardPromotionView.visibility = View.GONE
    }

    /**
     * Hide the promotion date for this promotion.
     */
    fun hidePromotionDate() {
        promotionDate.visibility = View.GONE
    }

    /**
     * Hide the promotion wording.
     */
    fun hidePromotionWording() {
        promotionWording.visibility = View.GONE
    }

    /**
     * Setup pre channels.
     *
     * @param channelList         Which contains multiple channels of this payType
     */
    fun setChannel(channelList: List<ChannelSettingDetail>) {
        // Reports the first channel's key at once, so a freshly bound checked row already has a
        // channel chosen. An empty list, or a null key, reports nothing here.
        channelList.firstOrNull()?.channelKey?.let {
            checkListener?.onChannelChecked(it)
        }
        // Each later pick inside payChannelView reports that channel's key through the same
        // listener.
        payChannelView.setupChannels(channelList) {
            checkListener?.onChannelChecked(it.channelKey)
        }
    }

    /**
     * Clear the installment/uncommon information
     * and setup credit card brand view.
     */
    fun setCreditCardBrandInfo(creditCardBrands: List<CreditCardBrand>) {
        // Hides both info views and shows the brand view instead, so the brand case and the
        // installment case are mutually exclusive.
        checkoutInformation.visibility = View.GONE
        clickableInfo.visibility = View.GONE
        creditCardBrandView.visibility = View.VISIBLE
        // The container's current constraints are cloned, the display title is pinned to the brand
        // view's top and bottom, and the result is applied back. Constraints not named here stay
        // as they were.
        ConstraintSet().run {
            clone(checkoutContainer)
            connect(
                CartResourceIds.checkout_radio_display_title,
                ConstraintSet.TOP,
                CartResourceIds.checkout_radio_credit_card_brand_view,
                ConstraintSet.TOP
            )
            connect(
                CartResourceIds.checkout_radio_display_title,
                ConstraintSet.BOTTOM,
                CartResourceIds.checkout_radio_credit_card_brand_view,
                ConstraintSet.BOTTOM
            )
            applyTo(checkoutContainer)
        }
        creditCardBrandView.setBrands(4, creditCardBrands)
    }

    /**
     * Show the credit card promotion view and
     * add received data to view.
     *
     * @param promotionData The data for display
     */
    fun setDesignatePaymentPromotion(promotionData: List<DesignatePromotionItem>) {
        // Title and view are made visible before setup, undoing any hideCreditCardPromotion from
        // an earlier bind.
        creditCardPromotionTitle.visibility = View.VISIBLE
        creditCardPromotionView.visibility = View.VISIBLE
        // On a pick, the hint is dismissed first, then the listener gets the stored row index and
        // the promotion id.
        creditCardPromotionView.setupPromotions(promotionData) { promotionId ->
            onDesignatePaymentPromotionHintDismiss?.invoke()
            checkListener?.onDesignatePromotionChecked(helper.lastIndex, promotionId)
        }
        // Invoked after setup, so the callback receives a view that already holds the promotions.
        onDesignatePaymentPromotionHintShow?.invoke(creditCardPromotionView)
    }

    fun setDisplayContentDescription(desc: String) {
        // bind passes the statistics type here, not the visible name, so accessibility reads that
        // value.
        displayName.contentDescription = desc
    }

    fun setOnCheckRadioClickListener(listener: CheckRadioListener?) {
        // Same as assigning checkListener directly, and the last listener set wins.
        checkListener = listener
    }

    /**
     * 顯示'請參閱'及說明
     */
    fun setPayLaterPaymentInfo(displayPayType: DisplayPayType) {
        // A non-null declaration shows the agreement link, whose click listener carries that
        // declaration. A null declaration or description leaves the matching view's visibility as
        // it was.
        val declaration = displayPayType.declaration
        if (declaration != null) {
            clickableInfo.visibility = View.VISIBLE
            clickableInfo.text = resources.getString(StringResources.shoppingcart_payment_declaration_agreement_object)
            clickableInfo.setOnClickListener(ShoppingCartClickListener(0, this, declaration))
        }
        val description = displayPayType.description
        if (description != null) {
            checkoutInformation.text = description
            checkoutInformation.visibility = View.VISIBLE
        }
    }

    fun setPromotionDate(wording: String) {
        promotionDate.text = wording
        promotionDate.visibility = View.VISIBLE
    }

    fun setPromotionImageView(promotionList: List<PayPromotionItemWrapper>) {
        // The images are set up before the list is made visible.
        payPromotionListLayout.setupPromotionImageList(promotionList)
        payPromotionListLayout.visibility = View.VISIBLE
    }

    /**
     * Set uncommon payType optimize hint.
     */
    fun setPromotionWording(wording: String) {
        promotionWording.text = wording
        promotionWording.visibility = View.VISIBLE
    }

    /**
     * Update constraints for clickableInfo to align with displayTitle.
     */
    fun connectClickableInfo() {
        // Pins clickableInfo's top and bottom to the display title, so the bank link is centered
        // on the title row. Both bank methods call this before showing the link.
        ConstraintSet().run {
            clone(checkoutContainer)
            connect(
                CartResourceIds.checkout_radio_clickable_info,
                ConstraintSet.TOP,
                CartResourceIds.checkout_radio_display_title,
                ConstraintSet.TOP
            )
            connect(
                CartResourceIds.checkout_radio_clickable_info,
                ConstraintSet.BOTTOM,
                CartResourceIds.checkout_radio_display_title,
                ConstraintSet.BOTTOM
            )
            applyTo(checkoutContainer)
        }
    }

    /**
     * 顯示指定發卡銀行分期
     */
    fun setBanksInfo(hasBanks: Boolean, bankListSize: String, wrapper: PayTypeWrapper) {
        // The info line is always hidden here. The link shows the bank count, for example 3
        // limited banks give the argument "3", and a click is handled with this row's wrapper.
        checkoutInformation.visibility = View.GONE
        if (hasBanks) {
            connectClickableInfo()

            clickableInfo.text = context.getString(StringResources.shoppingcart_checkout_radio_banks, bankListSize)
            clickableInfo.visibility = View.VISIBLE
            clickableInfo.setOnClickListener(CouponWrapperClickListener(this, wrapper))
        } else {
            clickableInfo.visibility = View.GONE
        }
    }

    /**
     * 信用卡分期及信用卡分期(專用卡)info
     */
    fun setInstallmentInfo(price: String, hasBanks: Boolean, bankListSize: String, wrapper: PayTypeWrapper) {
        // The price is the formatted per-installment string from bind, with its symbol, inserted
        // into the hint text.
        checkoutInformation.text = context.getString(StringResources.shoppingcart_every_installment_price, price)
        // When there are no banks, the link keeps its previous text and click listener but is
        // hidden below.
        if (hasBanks) {
            connectClickableInfo()

            clickableInfo.text =
                context.getString(StringResources.shoppingcart_checkout_radio_banks, bankListSize)
            clickableInfo.setOnClickListener(
                InstallmentBankClick(
                    this,
                    wrapper
                )
            )
        }
        checkoutInformation.visibility = View.VISIBLE
        clickableInfo.visibility = if (hasBanks) View.VISIBLE else View.GONE
    }

    /**
     * 線下結帳
     */
    fun setOfflinePayInfo() {
        // Shows a description link whose click goes to DismissClickListener with this view. The
        // info line gets the fixed offline-pay description.
        clickableInfo.visibility = View.VISIBLE
        clickableInfo.text =
            context.getString(StringResources.shopping_cart_payment_description_title)
        clickableInfo.setOnClickListener(app.ui.dialog2.DismissClickListener(this, 4))

        checkoutInformation.text =
            context.getString(StringResources.shopping_cart_custom_offline_pay_description)
        checkoutInformation.visibility = View.VISIBLE
    }

    fun setDisplayNameText(displayName: String, checked: Boolean) {
        // The radio button does not take clicks itself, so selection comes only from the row's
        // click listener, and the button just mirrors checked. isSelected on this view reflects
        // the same state.
        radioBtn.isClickable = false
        radioBtn.isChecked = checked
        isSelected = checked
        if (checked) {
            // The checked name is bolded with a StyleSpan over its whole length, while an
            // unchecked name is set as plain text.
            val boldName = SpannableString(displayName)
            boldName.setSpan(
                StyleSpan(Typeface.BOLD),
                0, boldName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this@CheckoutRadioView.displayName.text = boldName
        } else {
            this@CheckoutRadioView.displayName.text = displayName
        }
    }

    fun setFreePaymentInfo() {
        // Shows the free-payment hint with a zero price formatted with its symbol, and hides the
        // link.
        checkoutInformation.text = context.getString(StringResources.shoppingcart_checkout_radio_button_hint_free,
            PriceFormatHelper.toDisplay(BigDecimal.ZERO).apply { withSymbol = true }.toString())
        checkoutInformation.visibility = View.VISIBLE
        clickableInfo.visibility = View.GONE
    }

    fun setTagText(tagText: String, isSelected: Boolean) {
        // An empty text leaves displayTag unchanged. Otherwise the text is built, then the up icon
        // string (for a selected row) or the down icon string is applied through SpanTextUtils
        // with a SetHintTagAction for this view.
        if (tagText.isNotEmpty()) {
            val spannableStringBuilder = SpannableStringBuilder().apply {
                append(tagText)
            }

            val imageString = if (isSelected) {
                context.getString(CommonStrings.icon_common_top_tiny)
            } else {
                context.getString(CommonStrings.icon_common_down_tiny)
            }
            SpanTextUtils.applySpan(
                spannableStringBuilder,
                imageString,
                SetHintTagAction(
                    imageString,
                    this
                )
            )

            displayTag.visibility = View.VISIBLE
            displayTag.text = spannableStringBuilder
        }
    }

    /** The check listener under the name DismissClickListener's offline-pay branch reads. */
    val listener: CheckRadioListener? get() = checkListener
}
