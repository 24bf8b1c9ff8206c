package com.torlanix.brivanor.v2.level

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torlanix.R
import com.torlanix.data.model.brivanor.CrmMemberTierData

/** The member level page's "Tier rules": the shop's tier description in a pop-up. */
class MemberLevelInfoClickListener(
    private val fragment: MemberLevelFragment,
    private val tier: CrmMemberTierData.TierData,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(tier.MemberCardName)
            .setMessage(fragment.memberCardData?.MemberCardSetting?.Description)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
