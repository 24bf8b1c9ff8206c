package dialogs

import android.content.DialogInterface
import app.coupon.detail2.CouponDetailView

/** OK on the detail's refusal dialog: the detail loads again. */
class ViewDialogClickListener(private val view: CouponDetailView, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        view.presenter.loadDetail()
    }
}
