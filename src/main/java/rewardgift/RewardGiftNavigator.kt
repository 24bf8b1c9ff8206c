package rewardgift

import android.app.Activity
import android.content.Intent
import com.torlanix.data.model.reward.RewardPointGiftList

/** Opens the gift list of a reward point activity. */
object RewardGiftNavigator {
    const val EXTRA_POINT = "rewardgift.point"
    const val EXTRA_GIFTS = "rewardgift.gifts"
    const val EXTRA_TITLE = "rewardgift.title"
    const val EXTRA_ID = "rewardgift.id"

    @JvmStatic
    fun openGiftList(activity: Activity?, memberRewardPoint: Int, gifts: ArrayList<RewardPointGiftList>, title: String, id: Int) {
        activity ?: return
        activity.startActivity(
            Intent(activity, RewardGiftListActivity::class.java)
                .putExtra(EXTRA_POINT, memberRewardPoint)
                .putExtra(EXTRA_GIFTS, gifts)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ID, id)
        )
    }
}
