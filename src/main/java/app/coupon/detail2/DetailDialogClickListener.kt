package app.coupon.detail2

import android.content.DialogInterface

/** OK on the failed load's dialog: the detail screen closes. */
class DetailDialogClickListener(val detailView: CouponDetailView, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        detailView.activity?.finish()
    }
}
