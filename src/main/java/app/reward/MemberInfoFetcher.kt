/*
 * Loads member info on the IO dispatcher and, when the return code is API0001, shows the member
 * code and cell phone in the fragment's views.
 */
package app.reward

import android.view.View
import api.coroutines.MemberInfoRequest
import app.callbacks.StringRes2
import returncode.ReturnCode2
import app.rx.ErrorHandler
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot
import com.torlanix.reward.locationwizard.LocationWizardRewardPointFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberInfoFetcher(
    private val logErrors: Boolean, private val fragment: LocationWizardRewardPointFragment
) {
    suspend fun fetch() {
        try {
            // The request object runs as the block on Dispatchers.IO, and its result comes back
            // here for the view updates.
            withContext(Dispatchers.IO, MemberInfoRequest(2, null)).let { memberInfoRoot: LocationWizardMemberInfoRoot ->
                val returnCode = ReturnCode2.from(memberInfoRoot.getReturnCode())
                // Any other return code leaves the views unchanged.
                when (returnCode) {
                    ReturnCode2.API0001 -> {
                        val phone: String? = memberInfoRoot.crmMemberInfo.getMemberCellPhone()
                        fragment.binding!!.memberCodeText.setVisibility(View.VISIBLE)
                        fragment.binding!!.memberCellPhoneText.setVisibility(View.VISIBLE)
                        fragment.binding!!.memberCodeText.text = memberInfoRoot.crmMemberInfo.memberCode
                        // A null phone is replaced by the no-cellphone string resource.
                        fragment.binding!!.memberCellPhoneText.text = (phone
                            ?: fragment.getString(StringRes2.no_member_cellphone))


                    }
                    else -> {
                    }
                }
            }
        } catch (t: Throwable) {
            // Failures from the request or the view updates end here and reach ErrorHandler only
            // when logErrors is true.
            if (logErrors) {
                ErrorHandler.handleError(t)
            }
        }


    }


}
