package app.brivanor.barcode

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.shopconfig.AppConfig
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment
import app.router.routes.memberCardManagerRoute

/**
 * Each op expects its own target type. Ops above 4 all expect an ActionDialog.
 */
class MultiClickListener(private val target: Any, private val op: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (op) {
            0 -> (target as MemberBarCodeDialogFragment).apply {
                val hasBenefits = AppConfig.isMemberCardBenefitsEnabled()
                memberCardManagerRoute(MemberCardManagerActivityArgs(hasBenefits)).navigate(context, null)
            }
            2 -> (target as AlertDialog).apply {
                dismiss()
            }
            else -> throw IllegalArgumentException("op $op")
        }
    }
}
