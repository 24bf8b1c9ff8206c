/*
 * Inflates the custom info row and keeps only its root, with no child view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlanix.R;

/** The card's custom info row (member_custom_info), as view binding would give it. */
public final class MemberCustomInfoBinding {
    private final View rootView;

    private MemberCustomInfoBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static MemberCustomInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.member_custom_info, parent, false);
        if (attachToParent) parent.addView(root);
        return new MemberCustomInfoBinding(root);
    }
}
