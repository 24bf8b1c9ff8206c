/*
 * Decides whether member-restricted promotions block an add to cart, and shows the related
 * dialogs. checkPromotions returns a PromotionCheckResult, and the presenter's checkSalePageStatus
 * switches on it. showRestrictedPromotionDialog lists promotions the member does not qualify for.
 * The two showLoginDialog overloads ask for login; one opens the product page and the other opens
 * the login route. instance and management expose the object and checkPromotions under other
 * names.
 */
package addtocart.salepage

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ea.ColorRes
import ea.StringResources
import app.callbacks.StringRes
import app.helper.ColumnPolicy
import dialog.DialogHelper
import promotion.PromotionInfo
import promotion.PromotionType
import app.util.BulletColorfulText
import app.util.BulletSpanBuilder

/**
 * AddToCart 時的 Promotion 相關 Dialog
 */
internal object AddToCartPromotionDialogs {

    internal fun checkPromotions(
        additionalPromotionInfo: List<PromotionInfo>,
        memberCollectionIds: List<String>
    ): PromotionCheckResult {
        // Only RestrictedPurchasesByMember promotions count, sorted by id descending, so the
        // highest-id match wins below.
        val memberRestrictedPromotionList = additionalPromotionInfo.filter { it.promotionType == PromotionType.RestrictedPurchasesByMember }
            .sortedByDescending { it.id }
        if (memberRestrictedPromotionList.any()) {
            // If every restricted promotion has collection id "-1", the check returns NoPromotion.
            if (memberRestrictedPromotionList.all { it.memberCollectionId == "-1" }) {
                return PromotionCheckResult.NoPromotion
            }

            // When ColumnPolicy is not enabled, ShouldLogin is returned before any member ids are
            // compared.
            if (!ColumnPolicy.isEnabled()) {
                return PromotionCheckResult.ShouldLogin
            }

            // Collection ids are compared case-insensitively. Example: promotions 7 ("X") and 3
            // ("y") with member ids ["Y"] yield PromotionMatched(3), since 7 is tried first and
            // fails; no match yields RestrictedPromotions with both.
            return memberRestrictedPromotionList.firstOrNull { member ->
                memberCollectionIds.any { it.equals(member.memberCollectionId, true) }
            }?.let {
                PromotionCheckResult.PromotionMatched(it)
            } ?: run {
                PromotionCheckResult.RestrictedPromotions(memberRestrictedPromotionList)
            }
        }
        // An empty list, or a list with no member-restricted promotion, gives NoPromotion.
        return PromotionCheckResult.NoPromotion
    }

    /**
     * The list must be non-empty, since the single-item branch reads index 0. With two or more
     * promotions it builds a span text: the intro line, then each promotion label.
     */
    internal fun showRestrictedPromotionDialog(
        context: Context,
        memberRestrictedPromotionList: List<PromotionInfo>
    ) {
        // add to cart error message
        if (memberRestrictedPromotionList.size > 1) {
            // Display metrics are passed to the span builder with the text list and the black
            // colour.
            val display = context.resources.displayMetrics
            val textList = mutableListOf<BulletColorfulText>().apply {
                add(BulletColorfulText(context.getString(StringRes.add_to_cart_alert_content_multiple), null, false))
                val promotionList = memberRestrictedPromotionList.map { BulletColorfulText(it.label, null, true) }
                addAll(promotionList)
            }

            val color = context.getColor(ColorRes.cms_color_black)
            val spanBuilder = BulletSpanBuilder.buildSpannedText(textList, color, display)
            // The dialog cannot be cancelled; OK has no listener and only dismisses.
            AlertDialog.Builder(context)
                .setTitle(context.getString(StringRes.add_to_cart_alert_title))
                .setMessage(spanBuilder)
                .setPositiveButton(context.getString(StringResources.ok), null)
                .setCancelable(false)
                .show()
        } else {
            // For exactly one promotion, its label is formatted into the single-promotion message.
            DialogHelper.showAlertDialog(
                context,
                context.getString(StringRes.add_to_cart_alert_title),
                context.getString(StringRes.add_to_cart_alert_content, memberRestrictedPromotionList[0].label),
                null
            )
        }
    }

    /**
     * Non-cancellable login prompt: confirm opens the product page for the given shop, sale page
     * and kind through OpenProductPageClickListener, and the other button only dismisses.
     */
    @JvmOverloads
    internal fun showLoginDialog(context: Context, shopId: Int, salePageId: String?, salePageKindDef: String) {
        AlertDialog.Builder(context)
            .setTitle(context.getString(StringRes.add_to_cart_alert_title))
            .setMessage(context.getString(StringRes.add_to_cart_alert_login))
            .setPositiveButton(
                context.getString(StringRes.add_to_cart_alert_login_confirm),
                OpenProductPageClickListener(context, shopId, salePageId, salePageKindDef)
            )
            .setNegativeButton(context.getString(StringRes.shop_home_dialog_left_btn), null)
            .setCancelable(false)
            .show()
    }

    /** This object, for Java readers that load it (CouponSelectStoreDialogListener). */
    @JvmField
    val instance: AddToCartPromotionDialogs = this

    /** [checkPromotions] under the name app.cart.viewmodel's add to cart calls. */
    internal fun management(additionalPromotionInfo: List<PromotionInfo>, memberCollectionIds: List<String>): PromotionCheckResult =
        checkPromotions(additionalPromotionInfo, memberCollectionIds)

    /**
     * For a product card's SKU events: asks the member to log in, with [titleRes] and
     * [message]; the login button opens the login page. [referContext] names what asked.
     */
    @JvmName("showLoginMessageDialog")
    internal fun showLoginDialog(context: Context, titleRes: Int, message: String, referContext: String) {
        // Confirm routes to the login page key with no callback; the other button only dismisses.
        AlertDialog.Builder(context)
            .setTitle(context.getString(titleRes))
            .setMessage(message)
            .setPositiveButton(context.getString(StringRes.add_to_cart_alert_login_confirm)) { _, _ ->
                com.torlanix.nineyirouter.Router.build(com.torlanix.base.router.LoginInterceptor.LOGIN_PAGE_KEY).routeWithCallback(context, null)
            }
            .setNegativeButton(context.getString(StringRes.shop_home_dialog_left_btn), null)
            .setCancelable(false)
            .show()
    }
}
