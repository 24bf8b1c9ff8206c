package app.brivanor

import app.livedata2.reemitLiveData
import app.rx.ErrorHandler
import com.torlanix.data.model.brivanor.JoiningRewards
import com.torlanix.data.model.brivanor.LineJoiningRewardInfoData
import com.torlanix.data.model.brivanor.LineReward
import kotlinx.coroutines.CancellationException

/**
 * Loads the LINE joining reward info, then signals whether the binding dialog
 * was already handled. On failure an empty reward list is stored.
 */
class LineJoiningRewardLoader(
    private val logErrors: Boolean,
    private val viewModel: BrivaNorViewModelV3,
    private val appVersion: String,
    private val language: String
) {

    suspend fun load() {
        try {
            // Each emitted reward info overwrites the previous one, so only the last value stays
            // stored.
            viewModel.repo.getLineJoiningRewardInfo(appVersion, language).collect { rewardInfo ->
                viewModel.repo.cardStore.lineJoiningReward = rewardInfo
            }

            // ---- Store bound-dialog state ----
            val hasDone = viewModel.memberHelper.prefs
                .getBoolean("com.login.have.done.line.binding.coupon.dialog", false)

            // The flag is set on the first pass, so later loads take the already-done branch.
            // apply() updates memory at once and writes to disk asynchronously.
            if (!hasDone) {
                val prefs = viewModel.memberHelper.prefs
                val editor = prefs.edit()
                editor.putBoolean("com.login.have.done.line.binding.coupon.dialog", true)
                editor.apply()

                viewModel.lineBindingFirstTimeLiveData.reemitLiveData()
            } else {
                viewModel.lineBindingAlreadyDoneLiveData.reemitLiveData()
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            if (logErrors) {
                ErrorHandler.handleError(t)
            }
            // On error, store reward info with an empty reward list
            viewModel.repo.cardStore.lineJoiningReward = LineJoiningRewardInfoData(
                LineReward(JoiningRewards(emptyList()))
            )
        }
    }
}
