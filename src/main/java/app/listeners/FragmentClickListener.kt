/*
 * Dispatches a click to one of six actions picked by kind, casting target to the type that action
 * needs. Kinds 0 to 4 map to fixed types, and any other value dismisses a
 * SearchFilterBottomSheetDialogFragment, so a mismatched target throws ClassCastException.
 */
package app.listeners

import android.view.View
import app.ui.CategoryHeaderView
import com.linecorp.linesdk.widget.LoginButton
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import com.torlanix.module.login.checksum.LoginChecksumFragment
import com.torlanix.module.login.socialsignin.SocialSignInRegisterFragment
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment
import tracking.TrackingManager

internal class FragmentClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> LoginButton.a(target as LoginButton, v)
            1 -> (target as VerifyCodeFragment).handleButtonClick()
            2 -> TrackingManager.track((target as LoginChecksumFragment).context)
            3 -> {
                val fragment = target as SocialSignInRegisterFragment
                // The input view is cleared before the presenter's onSubmit runs.
                fragment.phoneNumberInputMvpView.clear()
                fragment.phoneNumberInputPresenter.onSubmit()
            }
            // The safe call does nothing when no header callback is set.
            4 -> (target as CategoryHeaderView).onHeaderClick?.invoke()
            else -> (target as SearchFilterBottomSheetDialogFragment).dismiss()
        }
    }
}
