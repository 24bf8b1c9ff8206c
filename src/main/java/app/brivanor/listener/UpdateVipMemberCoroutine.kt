/*
 * Sends a VIP member update, then either marks a present as available or refreshes the settings,
 * and clears the loading flag in every case. Only the API0001 return code leads on to the present
 * check; any other code refreshes directly. The present check itself runs only when both
 * skipPresentCheck and refreshFlag are false.
 */
package app.brivanor.listener

import api.coroutines.PromotionApi
import returncode.ReturnCode2 as ReturnCodeType
import app.present.PresentState
import app.rx.ErrorHandler
import com.torlanix.data.model.brivanor.VipMemberPostData
import com.torlanix.views.OptionsCheckGroup

class UpdateVipMemberCoroutine(
    private val viewModel: BrivaNorSettingViewModel,
    private val postData: VipMemberPostData,
    private val checkState: OptionsCheckGroup.CheckState,
    private val memberType: Int,
    private val refreshFlag: Boolean,
    private val skipPresentCheck: Boolean,
    private val logErrors: Boolean
) {
    suspend fun execute() {
        try {
            // The guid is read from login config at call time, and the check state's flag and its
            // three answers are sent as they are.
            PromotionApi.updateVipMember(
                postData,
                memberType,
                viewModel.repository.loginConfig.getString("com.torlanix.app.guid"),
                checkState.flag,
                checkState.first,
                checkState.second,
                checkState.third,
            ).let {
                if (it.ReturnCode == ReturnCodeType.API0001.toString()) {
                    // The second block also refreshes the settings, so both blocks end in a
                    // refresh unless the present check finds a present.
                    BrivaNorSettingViewModel.runWithFallback(
                        viewModel,
                        {
                            if (skipPresentCheck || refreshFlag) {
                                BrivaNorSettingViewModel.refreshSettings(refreshFlag, viewModel)
                            } else {
                                val presentStatusData = viewModel.repository.checkPresentStatus().Data
                                if (presentStatusData != null && presentStatusData.EnablePresentBtn) {
                                    // When a present can be claimed, the settings are not
                                    // refreshed on this path.
                                    viewModel.presentState.setValue(PresentState.Available)
                                } else {
                                    BrivaNorSettingViewModel.refreshSettings(refreshFlag, viewModel)
                                }
                            }
                        },
                        {
                            BrivaNorSettingViewModel.refreshSettings(refreshFlag, viewModel)
                        }
                    )
                } else {
                    BrivaNorSettingViewModel.refreshSettings(refreshFlag, viewModel)
                }
            }
        } catch (t: Throwable) {
            // A failure skips every refresh and is reported only when logErrors is true; otherwise
            // it is dropped.
            if (logErrors) {
                ErrorHandler.handleError(t)
            }
        } finally {
            // The finally block runs after success, failure or cancellation, so the loading flag
            // is reset on every exit.
            viewModel.loading.setValue(false)
        }
    }
}
