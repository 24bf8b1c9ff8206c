/*
 * Observes referee-binding results and tells the user about them on the main activity. A
 * successful result shows a long toast whose text depends on the register type. A failed result
 * builds a formatted message and passes it to DialogHelper to show as a dialog.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.torlanix.MainActivity;
import com.torlanix.data.model.referee.RefereeRegisterType;

import app.referee.RefereeInsertResult;
import app.dialog.DialogHelper;

public final class RefereeBindingObserver implements Observer {
    public final MainActivity activity;

    public RefereeBindingObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        TelriNexProgressBinding telriNexProgressBinding = (TelriNexProgressBinding) value;
        // The activity serves as the Context for string lookup, the toasts and the dialog.
        Context context = activity;
        RefereeInsertResult verificationListener = telriNexProgressBinding.result;
        // If the result is a success and registerType is New, the new-member text is used. Any
        // other registerType, including null, falls through to the general success text, because
        // enum values are compared with ==.
        if (verificationListener.isSuccess) {
            RefereeRegisterType type = RefereeRegisterType.New;
            if (verificationListener.registerType == type) {
                Toast.makeText(context, context.getString(StringRes2.employee_referral_code_binding_success_new_member), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, context.getString(StringRes2.referee_binding_succeed_title), Toast.LENGTH_LONG).show();
            }
        } else {
            // Failure shows a dialog with the referee's store (location) and name filled into the message.
            String message = context.getString(StringRes2.employee_referral_code_member_already_bounded, verificationListener.locationName, verificationListener.name);
            DialogHelper.showMessageDialog(context, message, null);
        }
    }
}
