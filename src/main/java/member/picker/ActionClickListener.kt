/*
 * A single DialogInterface click listener shared by several dialogs, where type picks the action
 * and target must be the class that branch casts to. Types 0 to 3 cancel the month-year picker,
 * resend a verify code, confirm the coupon dialog, or confirm the login checksum. Any other type
 * registers a social or phone sign-in from the register fragment's inputs.
 */
package member.picker

import android.content.DialogInterface
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.coupon.detail2.CouponDetailView
import com.torlanix.membercard.MonthYearPickerDialog
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import com.torlanix.module.login.checksum.LoginChecksumFragment
import com.torlanix.module.login.socialsignin.SocialSignInRegisterFragment
import kotlinx.coroutines.launch
import login.dialog.registerPhoneSignIn
import login.dialog.registerSocialSignIn
import verifycode.resendVerifyCode

/**
 * 整合多個alter dialog
 * */
class ActionClickListener (private val target: Any, private val type: Int) : DialogInterface.OnClickListener {
    /**
     * The button index i is ignored; only type chooses the branch.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when (type) {
            0 -> {
                (target as MonthYearPickerDialog).dialog?.cancel()
            }

            1 -> {
                (target as VerifyCodeFragment).viewModel.apply {
                    // The resend runs in the view model's scope, so it is cancelled along with the
                    // view model.
                    viewModelScope.launch {
                        resendVerifyCode(false, this@apply)
                    }
                }
            }

            2 -> {
                (target as CouponDetailView).presenter?.onDialogPositiveClick()
            }

            3 -> {
                (target as LoginChecksumFragment).apply {
                    // The dialog is dismissed before onDialogConfirmed runs.
                    di.dismiss()
                    onDialogConfirmed()
                }
            }

            else -> {
                (target as SocialSignInRegisterFragment).apply {
                    di.dismiss()
                    val vm = registerViewModel
                    // The login type and phone inputs are read before any coroutine starts, so the
                    // launched calls get the values as they were at the click.
                    val loginType = signInViewModel.phoneSharePrefsHolder.phoneSharePrefs.getLoginType()
                    val countryCode = this.phoneNumberInputPresenter.getCountryCode()
                    val countryId = this.phoneNumberInputPresenter.getSelectedCountryId()
                    val cellPhone = this.phoneNumberInputPresenter.getPhoneNumber()

                    // The match is by ordinal: Facebook and Line go to social registration, the
                    // literal ordinal 3 goes to phone registration, and any other login type only
                    // logs an error.
                    when (loginType.ordinal) {
                        core.LoginType.Facebook.ordinal, core.LoginType.Line.ordinal -> {
                            // showLoading is set before launching, so loading shows while the
                            // registration call runs.
                            vm.showLoading.value = true
                            vm.viewModelScope.launch {
                                registerSocialSignIn(isCallByApi = true, vm, countryCode, countryId, cellPhone)
                            }
                        }
                        3 -> {
                                vm.showLoading.value = true
                                vm.viewModelScope.launch {
                                    registerPhoneSignIn(
                                        isCallByApi = true,
                                        vm,
                                        countryCode,
                                        countryId,
                                        cellPhone
                                    )
                                }
                        }
                        else -> {
                            /// Here is for social sign in only.
                            Log.e("ShopApp", "Here is for social sign in only.")
                        }
                    }
                }
            }
        }
    }
}
