/*
 * One click listener class serves several screens: op picks the branch, and target is cast to the
 * type that branch expects, so a mismatched pair throws ClassCastException on click. The branches
 * open the member card manager, finish an activity, dismiss a dialog, show product images, go
 * back, or run an action dialog's callback.
 */
package app.brivanor.barcode

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.shopconfig.AppConfig
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment
import com.torlanix.product.ProductPageActivity
import com.torlanix.switchemaillang.SwitchEmailLangFragment
import com.garravio.sdk.wallet.ActionDialog
import app.coupon.detail2.CouponDetailView
import m4.ActivityFinisher
import app.router.routes.memberCardManagerRoute
import sp.ActivityUtils

class MultiClickListener(private val target: Any, private val op: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (op) {
            0 -> (target as MemberBarCodeDialogFragment).apply {
                val hasBenefits = AppConfig.isMemberCardBenefitsEnabled()
                memberCardManagerRoute(MemberCardManagerActivityArgs(hasBenefits)).navigate(context, null)
            }
            1 -> (target as CouponDetailView).apply {
                ActivityFinisher(context).execute()
            }
            2 -> (target as AlertDialog).apply {
                dismiss()
            }
            3 -> (target as ProductPageActivity).apply {
                val localProductImageUrl = salePageWrapper?.mainImageList?.map {
                    "https:${it.PicUrl}.png"
                }.orEmpty()

                if (localProductImageUrl.isNotEmpty()) {
                    // The viewer starts at index 0, and it is not opened at all when there are no
                    // images.
                    ActivityUtils.showImages(this, ArrayList(localProductImageUrl), 0, -1)
                }
            }
            4 -> (target as SwitchEmailLangFragment).apply {
                activity?.onBackPressed()
            }
            else -> (target as ActionDialog).apply {
                // Every op other than 0 to 4 lands here; the callback runs before dismiss, and a
                // null onAction only dismisses.
                onAction?.invoke()
                dismiss()
            }
        }
    }
}
