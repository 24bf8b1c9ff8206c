/*
 * Holds direct references to the views of the reset-password multi-factor popup, so callers reach
 * them without repeated lookups. inflate creates the layout, attaches it if asked, and resolves
 * each id once into a final field. getRoot returns the top ConstraintLayout. The field getters
 * return the stored birthday, e-mail and ID number inputs, while the three warning getters search
 * the view hierarchy again on every call.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torlanix.base.views.custom.IconTextView;

public final class PhoneInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    /**
     * Bound to the view with id mfa_birthday_input, so getBirthdayField returns this field.
     */
    @NonNull
    public final EditText phoneInput;

    /**
     * Bound to mfa_birthday_group, the group paired with the birthday input.
     */
    @NonNull
    public final Group phoneGroup;

    /**
     * Bound to mfa_birthday_label.
     */
    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final IconTextView helpIcon;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final Group emailGroup;

    @NonNull
    public final TextView codeLabel;

    /**
     * Bound to mfa_id_number_input, so getIdNumberField returns this field; codeLabel and
     * codeGroup likewise hold the ID number label and group.
     */
    @NonNull
    public final EditText codeInput;

    @NonNull
    public final Group codeGroup;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Button submitButton;

    /**
     * Stores the references without checks, and the argument order must match the order used in
     * inflate.
     */
    public PhoneInputBinding(@NonNull ConstraintLayout root,
                             @NonNull View divider,
                             @NonNull EditText phoneInput,
                             @NonNull Group phoneGroup,
                             @NonNull TextView phoneLabel,
                             @NonNull IconTextView helpIcon,
                             @NonNull TextView emailLabel,
                             @NonNull EditText emailInput,
                             @NonNull Group emailGroup,
                             @NonNull TextView codeLabel,
                             @NonNull EditText codeInput,
                             @NonNull Group codeGroup,
                             @NonNull TextView footerText,
                             @NonNull Button submitButton) {
        this.root = root;
        this.divider = divider;
        this.phoneInput = phoneInput;
        this.phoneGroup = phoneGroup;
        this.phoneLabel = phoneLabel;
        this.helpIcon = helpIcon;
        this.emailLabel = emailLabel;
        this.emailInput = emailInput;
        this.emailGroup = emailGroup;
        this.codeLabel = codeLabel;
        this.codeInput = codeInput;
        this.codeGroup = codeGroup;
        this.footerText = footerText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates the reset-password verify popup's layout and binds its views. */
    @NonNull
    public static PhoneInputBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent, which is what the cast below needs.
        View root = inflater.inflate(com.torlanix.R.layout.reset_password_multi_factor_auth_popup, parent, false);
        // The view is attached only when both conditions hold, so a null parent leaves it detached
        // even if attaching was requested.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The layout's root must be a ConstraintLayout, or the cast throws ClassCastException.
        // Each id must exist in the layout for the non-null fields to hold.
        return new PhoneInputBinding((ConstraintLayout) root,
                root.findViewById(com.torlanix.R.id.mfa_divider),
                root.findViewById(com.torlanix.R.id.mfa_birthday_input),
                root.findViewById(com.torlanix.R.id.mfa_birthday_group),
                root.findViewById(com.torlanix.R.id.mfa_birthday_label),
                root.findViewById(com.torlanix.R.id.mfa_help_icon),
                root.findViewById(com.torlanix.R.id.mfa_email_label),
                root.findViewById(com.torlanix.R.id.mfa_email_input),
                root.findViewById(com.torlanix.R.id.mfa_email_group),
                root.findViewById(com.torlanix.R.id.mfa_id_number_label),
                root.findViewById(com.torlanix.R.id.mfa_id_number_input),
                root.findViewById(com.torlanix.R.id.mfa_id_number_group),
                root.findViewById(com.torlanix.R.id.mfa_footer),
                root.findViewById(com.torlanix.R.id.mfa_submit));
    }

    /** The birthday field, as app.listeners2 names it. */
    @NonNull
    public EditText getBirthdayField() {
        return phoneInput;
    }

    /** The e-mail field, as app.listeners2 names it. */
    @NonNull
    public EditText getEmailField() {
        return emailInput;
    }

    /** The ID number field, as app.listeners2 names it. */
    @NonNull
    public EditText getIdNumberField() {
        return codeInput;
    }

    /** The warning under the birthday field (a required field left blank). */
    @NonNull
    public TextView getBirthdayWarning() {
        // The warning views are not stored as fields, so each call runs a fresh findViewById from
        // the root.
        return root.findViewById(com.torlanix.R.id.mfa_birthday_warning);
    }

    /** The warning under the e-mail field. */
    @NonNull
    public TextView getEmailWarning() {
        return root.findViewById(com.torlanix.R.id.mfa_email_warning);
    }

    /** The warning under the ID number field. */
    @NonNull
    public TextView getIdNumberWarning() {
        return root.findViewById(com.torlanix.R.id.mfa_id_number_warning);
    }
}
