package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of the member card manager: whether the shop's member card is enabled (shown).
 */
data class MemberCardManagerActivityArgs(val memberCardEnabled: Boolean) {

    fun toBundle(): Bundle = Bundle().apply { putBoolean(KEY_MEMBER_CARD_ENABLED, memberCardEnabled) }

    companion object {
        const val KEY_MEMBER_CARD_ENABLED = "memberCardEnabled"

        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberCardManagerActivityArgs =
            MemberCardManagerActivityArgs(bundle.getBoolean(KEY_MEMBER_CARD_ENABLED))
    }
}
