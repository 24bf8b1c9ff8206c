package verifycode

import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardViewModel

/** Sends the forgotten-card SMS code again (member.picker.ActionClickListener branch 1). */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun resendVerifyCode(isShowError: Boolean, viewModel: ForgetMemberCardViewModel) {
    viewModel.sendSmsVerifyCode()
}
