/*
 * Routes one click to one of five screen-specific actions, chosen by the integer actionType and
 * applied to the untyped target. Each branch casts target to the type it expects, so the pair must
 * match or the click throws ClassCastException. Case 0 forwards to the reservation view's handler
 * and case 1 submits the fragment's current input. Case 2 hides the keyboard and slides in a
 * verify board, case 3 closes a country dialog, and every other value opens a search filter sheet.
 */
package cms.views

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import anim.VerifyBoardAnimatorListener
import app.dialog.ViewUtils
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.cms.views.CmsReservationView
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.module.login.checksum.LoginChecksumFragment
import com.torlanix.search.result.SearchResultFragment
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment
import app.login.countrycode.PhoneNumberInputMvpView

class ActionClickListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> CmsReservationView.onReserveClick(target as CmsReservationView)
            1 -> {
                val frag = target as ForgetMemberCardFragment
                frag.submit(frag.viewModel.state.input)
            }
            2 -> {
                val frag = target as LoginChecksumFragment
                val ctxActivity = frag.requireLoginActivity()
                val keyboardInput = frag.mEtChecksum
                ViewUtils.hideKeyboard(ctxActivity, keyboardInput)
                val vb = frag.mVerifyBoard
                // Only a hidden board is animated; if it is already shown, the click just hides
                // the keyboard.
                if (vb.visibility == View.GONE) {
                    val parentView = frag.view
                    var `as`: ObjectAnimator? = null
                    if (parentView != null) {
                        // Slides the board from the bottom of the fragment view (translationY
                        // equal to the view height) up to minus the board's own height. For
                        // example, a 1000px view and a 300px board animate from 1000 to -300 over
                        // 550 ms. Without a fragment view, no animation runs.
                        `as` = ObjectAnimator.ofFloat(
                            vb,
                            "translationY",
                            parentView.height.toFloat(),
                            -vb.height.toFloat()
                        )
                    }
                    `as`?.addListener(VerifyBoardAnimatorListener(vb))
                    `as`?.interpolator = DecelerateInterpolator()
                    if (`as` != null) {
                        `as`.duration = 550
                    }
                    `as`?.start()
                    frag.mTvNoReceiveSMS.visibility = View.INVISIBLE
                }
            }
            3 -> {
                val view = target as PhoneNumberInputMvpView
                val dialog = view.countryDialog
                dialog?.dismiss()
            }
            else -> {
                // Any actionType outside 0 to 3, including negative values, lands here.
                val fragment = target as SearchResultFragment
                val tagFilterFragment: NyBottomSheetDialogFragment = SearchFilterBottomSheetDialogFragment()
                tagFilterFragment.show(fragment.childFragmentManager, "TagFilter")
            }
        }
    }
}
