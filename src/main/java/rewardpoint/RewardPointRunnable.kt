/*
 * Runs when a reward point circle with a free gift is pressed on the my point screen. It sends an
 * analytics event, keeps the gifts whose point cost equals the given point, and opens the gift
 * list with them. It does nothing until the fragment has both the member point data and the point
 * detail data.
 */
package rewardpoint

import analytics.AnalyticsTracker

import com.torlanix.data.model.reward.RewardPointGiftList
import com.torlanix.reward.mypoint.RewardMyPointFragment

import core.R as CoreR

import rewardgift.RewardGiftNavigator

import shop.R

class RewardPointRunnable(private val fragment: RewardMyPointFragment,
                          private val point: Int) : Runnable {

    override fun run() {
        // Returning early here also skips the analytics event.
        if (fragment.memberRewardPointDatum == null || fragment.rewardPointDetailDatum == null) {
            return
        }
        AnalyticsTracker.AnalyticsTrackerHolder.getInstance().sendEvent(fragment.getString(
                CoreR.string.ga_category_reward_point),
                fragment.getString(CoreR.string.ga_action_btn_press),
                fragment.getString(CoreR.string.ga_label_click_has_free_gift_circle)
        )

        val filterGifts: List<RewardPointGiftList>
        val rewards = fragment.rewardPointDetailDatum?.rewardPointGiftLists
        if (rewards == null) {
            filterGifts = emptyList()
        } else {
            // Matching is exact; for example, with point 300, only gifts costing exactly 300 are
            // kept.
            filterGifts = rewards
                    .filter { it.point == this.point }
        }

        // The filtered gifts are passed as a new ArrayList, and it is still passed when empty. The
        // title text is formatted with the point value.
        RewardGiftNavigator.openGiftList(fragment.activity,
                fragment.memberRewardPointDatum!!.memberRewardPoint,
                ArrayList(filterGifts),
                String.format(fragment.getString(R.string.reward_choose_gift_title_text), this.point),
                fragment.rewardPointDetailDatum!!.id)
    }
}
