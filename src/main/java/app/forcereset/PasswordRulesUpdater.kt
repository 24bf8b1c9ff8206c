/*
 * Writes the rule lines into the description, one bullet per entry, and shows it. A null or empty
 * list leaves both the text and the visibility unchanged.
 */
package app.forcereset

import android.view.View
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import kotlin.jvm.internal.Lambda

class PasswordRulesUpdater(val fragment: ForceResetPasswordFragment) : Lambda<Unit>(1),
    (List<*>?) -> Unit
{
    override fun invoke(rules: List<*>?) {
        if (rules != null && !rules.isEmpty()) {
            // For the list [a, b] this gives ・a, a line break, then ・b.
            fragment.passwordRulesDescription.setText(rules.joinToString(separator = "\n・", prefix = "・"))
            fragment.passwordRulesDescription.setVisibility(View.VISIBLE)
        }
    }
}
