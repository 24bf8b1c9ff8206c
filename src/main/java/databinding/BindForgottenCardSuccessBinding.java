/*
 * Finds the bind-result popup's message text and its OK and cancel buttons inside a root view the
 * caller has already inflated.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.torlanix.R;

/** The views of the forgotten cards' bind result popup, as view binding would give them. */
public final class BindForgottenCardSuccessBinding {
    private final View rootView;
    public final TextView message;
    public final Button okBtn, cancelBtn;

    private BindForgottenCardSuccessBinding(View rootView) {
        this.rootView = rootView;
        message = rootView.findViewById(R.id.bind_forgotten_message);
        okBtn = rootView.findViewById(R.id.bind_forgotten_ok_btn);
        cancelBtn = rootView.findViewById(R.id.bind_forgotten_cancel_btn);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Does no inflation; every lookup happens once here, and a missing id leaves its field null.
     */
    public static BindForgottenCardSuccessBinding bind(View root) {
        return new BindForgottenCardSuccessBinding(root);
    }
}
