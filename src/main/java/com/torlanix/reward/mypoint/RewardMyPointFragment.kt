/*
 * Loads the member's point total and the reward point detail, one after the other, on the IO
 * dispatcher. It then builds the screen inside the view's coroutine: one line with the total, then
 * one clickable line for each distinct gift point value. The loaded data stays in public fields. A
 * click hands its point value to RewardPointRunnable along with this fragment.
 */
package com.torlanix.reward.mypoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.coroutines.PromotionApi
import app.rx.ErrorHandler
import com.torlanix.R
import com.torlanix.data.model.reward.MemberRewardPointDatum
import com.torlanix.data.model.reward.RewardPointDetailDatum
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rewardpoint.RewardPointRunnable

/** The member's reward points and one circle per gift point value; a circle opens its gifts. */
class RewardMyPointFragment : Fragment() {

    var memberRewardPointDatum: MemberRewardPointDatum? = null
    var rewardPointDetailDatum: RewardPointDetailDatum? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = view as LinearLayout
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                memberRewardPointDatum = withContext(Dispatchers.IO) { PromotionApi.webApiService.getMemberRewardPoint().data }
                // Runs only after the first request succeeds; if the first throws, this request is
                // skipped.
                rewardPointDetailDatum = withContext(Dispatchers.IO) { PromotionApi.webApiService.getRewardPointDetail().data }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the view's scope stops the coroutine instead of
                // being reported as an error.
                throw e
            } catch (t: Throwable) {
                // After an error the code goes on and builds the screen from whatever the fields
                // hold, so the total shows 0 and no circles appear while both fields are null.
                ErrorHandler.handleError(t)
            }
            root.addView(TextView(requireContext()).apply {
                text = getString(R.string.reward_my_point_text, memberRewardPointDatum?.memberRewardPoint ?: 0)
            })
            // If the gift points are 100, 100 and 300, two circles are made, for 100 and then 300,
            // in first-seen order. A null detail or a null list gives no circles.
            rewardPointDetailDatum?.rewardPointGiftLists.orEmpty().map { it.point }.distinct().forEach { point ->
                root.addView(TextView(requireContext()).apply {
                    text = getString(R.string.reward_gift_point_text, point)
                    setPadding(24, 24, 24, 24)
                    setOnClickListener(RewardPointClick(RewardPointRunnable(this@RewardMyPointFragment, point)))
                })
            }
        }
    }

    /**
     * Wraps a Runnable as a click listener and ignores the clicked view.
     */
    private class RewardPointClick(private val runnable: Runnable) : View.OnClickListener {
        override fun onClick(v: View?) = runnable.run()
    }
}
