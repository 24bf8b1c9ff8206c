package app.login.password

import com.torlanix.data.model.login.MultiFactorAuthField
import com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup

/**
 * The reset-password multi-factor pop-up's submit (VerifyActionClickListener's branch 2):
 * hands the entered fields to the pop-up's owner ([ResetPasswordMultiFactorAuthPopup.onFieldsSelected])
 * and closes the pop-up.
 */
class MultiFactorAuthSubmitAction(private val popup: ResetPasswordMultiFactorAuthPopup) :
    (List<MultiFactorAuthField>) -> Unit {
    override fun invoke(fields: List<MultiFactorAuthField>) {
        popup.onFieldsSelected?.invoke(fields)
        popup.dismiss()
    }
}
