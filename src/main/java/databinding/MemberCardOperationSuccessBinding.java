/*
 * Finds the operation success dialog's title and message texts and its OK and action buttons in a
 * root that is already inflated.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.torlanix.R;

/** The views of the card operation success dialog (member_card_operation_success_dialog). */
public final class MemberCardOperationSuccessBinding {
    private final View rootView;
    public final TextView title, message;
    public final Button okBtn, actionBtn;

    /**
     * The generic ids title and message are searched under this root only, so matching views
     * elsewhere in the window are not picked up.
     */
    private MemberCardOperationSuccessBinding(View rootView) {
        this.rootView = rootView;
        title = rootView.findViewById(R.id.title);
        message = rootView.findViewById(R.id.message);
        okBtn = rootView.findViewById(R.id.ok_btn);
        actionBtn = rootView.findViewById(R.id.action_btn);
    }

    public View getRoot() {
        return rootView;
    }

    public static MemberCardOperationSuccessBinding bind(View root) {
        return new MemberCardOperationSuccessBinding(root);
    }
}
