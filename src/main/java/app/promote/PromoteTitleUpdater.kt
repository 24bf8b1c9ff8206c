/*
 * Sets the fragment's action bar title from the promotion type: RewardPoint gets the reward-points
 * title, and every other type falls back to the general promotion title.
 */
package app.promote

import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import promotetype.PromoteType
import promotionres.PromotionStringRes

class PromoteTitleUpdater(private val fragment: PromoteDetailFragment) : (PromoteType) -> Unit {

    override fun invoke(promoteType: PromoteType) {
        when (promoteType) {
            PromoteType.RewardPoint -> fragment.setActionBarTitle(PromotionStringRes.strings_promote_reward_points_activity_title)
            else -> fragment.setActionBarTitle(PromotionStringRes.strings_promote_promote_activity_title)
        }
    }
}
