/*
 * Editor-action listener for the phone field. It hands the submit callback, the PhoneInputView and
 * the action id to the static PhoneInputView.handleEditorAction, whose boolean tells the TextView
 * whether the action was consumed.
 */
package coupon.country;

import android.view.KeyEvent;
import android.widget.TextView;

import com.torlanix.module.coupon.uiv2.transfer.view.PhoneInputView;

import coupon.transfer.ui.PhoneSubmitAction;

import kotlin.jvm.functions.Function0;

/**
 * Passes editor actions of the phone input to {@link PhoneInputView}.
 */
public final class PhoneInputEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Stored as Function0, which compiles only because PhoneSubmitAction is one.
     */
    public final Function0 callback;
    public final PhoneInputView phoneInput;

    public PhoneInputEditorActionListener(PhoneSubmitAction callback,
                                          PhoneInputView phoneInput) {
        this.callback = callback;
        this.phoneInput = phoneInput;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The TextView and KeyEvent are not passed on, so only actionId decides the outcome.
        return PhoneInputView.handleEditorAction(callback, phoneInput, actionId);
    }
}
