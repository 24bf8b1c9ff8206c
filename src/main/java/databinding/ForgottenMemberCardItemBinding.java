/*
 * Binds a forgotten member card row: its image, title, code and checkbox, each looked up once by
 * id. inflate creates a new row from the layout, while bind wraps a row that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torlanix.R;

/** The views of a forgotten card row (forgotten_member_card_item), as view binding would give them. */
public final class ForgottenMemberCardItemBinding {
    private final ConstraintLayout rootView;
    public final ImageView cardImage;
    public final TextView cardTitle, cardCode;
    public final CheckBox cardCheck;

    private ForgottenMemberCardItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        cardImage = rootView.findViewById(R.id.forgotten_card_image);
        cardTitle = rootView.findViewById(R.id.forgotten_card_title);
        cardCode = rootView.findViewById(R.id.forgotten_card_code);
        cardCheck = rootView.findViewById(R.id.forgotten_card_check);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ForgottenMemberCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The cast needs the layout's root to be a ConstraintLayout; attach false returns that
        // root rather than parent, and the row is added to parent by hand only when attach is true
        // and parent is not null.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.forgotten_member_card_item, parent, false);
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new ForgottenMemberCardItemBinding(root);
    }

    public static ForgottenMemberCardItemBinding bind(ConstraintLayout root) {
        return new ForgottenMemberCardItemBinding(root);
    }
}
