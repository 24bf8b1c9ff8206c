package menu

import android.os.Bundle

/** The member referral entry of the store section. */
class ReferralMenuItem(args: Bundle) : FragmentMenuItem(null, core.R.string.sidebar_item_referral, null, args)
