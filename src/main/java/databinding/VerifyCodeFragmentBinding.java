/*
 * Holds the verify-code page's views, each found by id once in the constructor from the root
 * passed to bind, so callers read the public fields instead of looking them up again.
 * currentStepView and nextStepView are not looked up on their own. They point at the not-received
 * countdown text and the voice-code layout, so code that moves from one step to the other can take
 * them as a pair.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.torlanix.R;

/** The views of the forgotten card's verify-code page (verify_code_fragment), as view binding would give them. */
public final class VerifyCodeFragmentBinding {
    private final View rootView;
    /**
     * Any of these is null when the layout has no view with that id, since findViewById returns
     * null then.
     */
    public final TextView verifyCodeTitle, notReceiveCountDownText, countdownText, errorTip, verifyCodeInvalidHint, verifyLimitHint;
    public final EditText verifyCodeInput;
    public final View verifyCodeField, notReceiveArea, voiceCodeLayout;
    /** The not-received countdown and the voice-code step after it (app.listeners.SwitchClickListener kind 2). */
    public final View currentStepView, nextStepView;
    public final Button verifyCodeSubmitBtn, resendVerifyCodeBtn, verifyCodeByVoiceBtn;

    private VerifyCodeFragmentBinding(View rootView) {
        this.rootView = rootView;
        verifyCodeTitle = rootView.findViewById(R.id.verify_code_title);
        notReceiveCountDownText = rootView.findViewById(R.id.not_receive_count_down_text);
        countdownText = rootView.findViewById(R.id.countdown_text);
        errorTip = rootView.findViewById(R.id.error_tip);
        verifyCodeInvalidHint = rootView.findViewById(R.id.verify_code_invalid_hint);
        verifyLimitHint = rootView.findViewById(R.id.verify_limit_hint);
        verifyCodeInput = rootView.findViewById(R.id.verify_code_input);
        verifyCodeField = rootView.findViewById(R.id.verify_code_field);
        notReceiveArea = rootView.findViewById(R.id.not_receive_area);
        voiceCodeLayout = rootView.findViewById(R.id.voice_code_layout);
        verifyCodeSubmitBtn = rootView.findViewById(R.id.verify_code_submit_btn);
        resendVerifyCodeBtn = rootView.findViewById(R.id.resend_verify_code_btn);
        verifyCodeByVoiceBtn = rootView.findViewById(R.id.verify_code_by_voice_btn);
        // These alias views already found above: the same objects, not further views.
        currentStepView = notReceiveCountDownText;
        nextStepView = voiceCodeLayout;
    }

    public View getRoot() {
        return rootView;
    }

    public static VerifyCodeFragmentBinding bind(View root) {
        return new VerifyCodeFragmentBinding(root);
    }
}
