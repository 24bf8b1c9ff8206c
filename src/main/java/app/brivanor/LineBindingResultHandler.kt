/*
 * Reacts to the outcome of a line member binding request by resetting the view model and then
 * telling the user the result. Depending on the result, it shows a success popup, a short toast,
 * or a dialog built from string resources through BrivaNorFragmentV3.showDialog. Error-like
 * results share one generic message, and a null or unlisted result reaches the final else branch,
 * which shows that same message.
 */
package app.brivanor

import app.callbacks.StringRes2
import app.widget.ToastUtils
import com.torlanix.data.model.brivanor.BindingLineMemberResult
import com.torlanix.brivanor.linebind.LineBindingSuccessPopup
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

internal class LineBindingResultHandler(
    private val fragment: BrivaNorFragmentV3,
) : (BindingLineMemberResult?) -> Unit {

    override operator fun invoke(result: BindingLineMemberResult?) {
        // reset() runs before the when on every call, including a null result, so state is reset
        // whatever branch follows.
        fragment.viewModel.reset()
        when (result) {
            BindingLineMemberResult.Success -> {
                val successDialog = LineBindingSuccessPopup()
                // The popup is shown on the activity's fragment manager under this tag;
                // requireActivity throws if the fragment is detached.
                successDialog.show(fragment.requireActivity().supportFragmentManager, "lineBindingSuccessPopup")
            }
            BindingLineMemberResult.SuccessWithoutCoupon -> {
                // fragment.context may be null when detached, while Fragment.getString goes
                // through requireContext and throws in that case.
                ToastUtils.show(fragment.context, fragment.getString(StringRes2.brivanor_line_binding_success_toast))
            }
            BindingLineMemberResult.BindingDuplication -> {
                val title = fragment.requireContext().getString(StringRes2.brivanor_line_binding_error_title)
                val msg = fragment.requireContext().getString(StringRes2.brivanor_line_binding_had_bound_before)
                val btnText = fragment.requireContext().getString(StringRes2.brivanor_line_binding_confirm_btn)
                // The plain error dialogs pass false for both flags; the two add-friend cases
                // below pass true for both.
                BrivaNorFragmentV3.showDialog(fragment, title, msg, btnText, false, false)
            }
            BindingLineMemberResult.NoLineId -> {
                val title = fragment.requireContext().getString(StringRes2.brivanor_line_binding_error_title)
                val msg = fragment.requireContext().getString(StringRes2.brivanor_line_binding_error_msg)
                val btnText = fragment.requireContext().getString(StringRes2.brivanor_line_binding_confirm_btn)
                BrivaNorFragmentV3.showDialog(fragment, title, msg, btnText, false, false)
            }
            BindingLineMemberResult.NoFriendNoCouponCampaign -> {
                val title = fragment.requireContext()
                    .getString(StringRes2.brivanor_line_binding_add_friend_title_when_no_campaign)
                val msg = fragment.requireContext()
                    .getString(StringRes2.brivanor_line_binding_add_friend_msg_when_no_campaign)
                val btnText = fragment.requireContext()
                    .getString(StringRes2.brivanor_line_binding_add_friend_btn_when_no_campaign)
                // Both no-friend cases load the same title and button text; only the message
                // differs, and this case uses the no-campaign text.
                BrivaNorFragmentV3.showDialog(fragment, title, msg, btnText, true, true)
            }
            BindingLineMemberResult.NoFriendHaveCouponCampaign -> {
                val title = fragment.requireContext()
                    .getString(StringRes2.brivanor_line_binding_add_friend_title_when_no_campaign)
                val msg = fragment.requireContext()
                    .getString(StringRes2.brivanor_line_binding_add_friend_msg)
                val btnText = fragment.requireContext()
                    .getString(StringRes2.brivanor_line_binding_add_friend_btn_when_no_campaign)
                BrivaNorFragmentV3.showDialog(fragment, title, msg, btnText, true, true)
            }
            BindingLineMemberResult.HadTakenCoupon -> {
                val msg = fragment.requireContext().getString(StringRes2.brivanor_line_binding_had_taken_coupon)
                val btnText = fragment.requireContext().getString(StringRes2.brivanor_line_binding_confirm_btn)
                // Unlike the duplication case, no title resource is loaded here; an empty string
                // is passed in its place.
                BrivaNorFragmentV3.showDialog(fragment, "", msg, btnText, false, false)
            }
            BindingLineMemberResult.CouponTakenOver -> {
                // CouponTakenOver shows the same success toast as SuccessWithoutCoupon.
                ToastUtils.show(fragment.context, fragment.getString(StringRes2.brivanor_line_binding_success_toast))
            }
            BindingLineMemberResult.SystemError,
            BindingLineMemberResult.CellPhoneEmpty,
            BindingLineMemberResult.NoRegister,
            BindingLineMemberResult.Unknown,
            -> {
                val msg = fragment.requireContext().getString(StringRes2.brivanor_line_binding_error_msg)
                val btnText = fragment.requireContext().getString(StringRes2.brivanor_line_binding_confirm_btn)
                BrivaNorFragmentV3.showDialog(fragment, "", msg, btnText, false, false)
            }
            else -> {
                // Covers null and any result not listed above, giving the same message and button
                // as the grouped error cases.
                val msg = fragment.requireContext().getString(StringRes2.brivanor_line_binding_error_msg)
                val btnText = fragment.requireContext().getString(StringRes2.brivanor_line_binding_confirm_btn)
                BrivaNorFragmentV3.showDialog(fragment, "", msg, btnText, false, false)
            }
        }
    }
}
