/*
 * On a long press, opens a popup with the employee's name, code and referral code, taken from the
 * bound VipMemberItem and passed to the popup as fragment arguments.
 */
package app.ui.shared

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torlanix.referee.EmployeeReferralCodePopup
import memberdata.VipMemberItem

/**
 * 員工推薦碼長按事件
 * */
class EmployeeReferralLongClickListener(
        private val holder: MemberController,
        private val data: VipMemberItem
) : View.OnLongClickListener{
    override fun onLongClick(view: View?): Boolean {
        holder.context.apply {
            // The popup needs a FragmentActivity's fragment manager; with any other context the
            // popup is skipped, yet the long press is still consumed.
            if (this is FragmentActivity) {
                data.employee.run {
                    val employeeName = this.employeeName
                    val employeeCode = this.employeeCode
                    val employeeReferralCode = this.employeeReferralCode

                    val fragment = EmployeeReferralCodePopup().apply {
                        arguments = Bundle().apply {
                            putString("arg_employee_name", employeeName)
                            putString("arg_employee_code", employeeCode)
                            putString(
                                    "arg_employee_referral_code",
                                    employeeReferralCode
                            )
                        }
                    }

                    // Inside run, this is the employee object, so this@apply is needed to reach
                    // the context, already checked to be a FragmentActivity.
                    fragment.show(this@apply.supportFragmentManager, "EmployeeReferralCodePopup")
                }
            }
        }
        // Returning true marks the long click as consumed, whether or not the popup was shown.
        return true
    }
}
