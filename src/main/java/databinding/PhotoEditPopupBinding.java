/*
 * Inflates the member photo option pop-up and finds its delete, camera and gallery entries by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.torlanix.R;

/** The views of the member photo's option pop-up (photo_edit_popup), as view binding would give them. */
public final class PhotoEditPopupBinding {
    private final View rootView;
    public final TextView delete, camera, gallery;

    private PhotoEditPopupBinding(View rootView) {
        this.rootView = rootView;
        delete = rootView.findViewById(R.id.photo_edit_delete);
        camera = rootView.findViewById(R.id.photo_edit_camera);
        gallery = rootView.findViewById(R.id.photo_edit_gallery);
    }

    public View getRoot() {
        return rootView;
    }

    public static PhotoEditPopupBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout's root gets no layout params from its layout_ attributes,
        // and the view comes back unattached for the caller to place.
        return new PhotoEditPopupBinding(inflater.inflate(R.layout.photo_edit_popup, null, false));
    }
}
