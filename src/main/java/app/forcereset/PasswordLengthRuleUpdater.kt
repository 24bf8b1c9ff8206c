/*
 * Fills the password length rule row from a rule's bounds, as a bullet followed by the formatted
 * rule string, and makes the row visible.
 */
package app.forcereset

import android.view.View
import com.torlanix.data.model.login.RegexNumbers
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import kotlin.jvm.internal.Lambda
import login.bridge.LoginStringIds

class PasswordLengthRuleUpdater(val fragment: ForceResetPasswordFragment) : Lambda<Unit>(1),
    (RegexNumbers?) -> Unit
{
    override fun invoke(value: RegexNumbers?) {
        // Null means there is no length rule, so the row is hidden instead of keeping
        // old text.
        if (value != null) {
            val itemView = fragment.passwordLengthRule
            // With minimum 8 and maximum 20, the format string receives "8" and "20" as its two
            // arguments, and the result follows the bullet.
            itemView.setText(StringBuilder().append("・").append(fragment
                .getString(LoginStringIds.passwd_rules_length, value.minNumber.toString(), value.maxNumber.toString())))

            itemView.setVisibility(View.VISIBLE)
        } else {
            fragment.passwordLengthRule.setVisibility(View.GONE)
        }
    }
}
