/*
 * Inflates the employee referral-code pop-up and finds its title, name, employee code, close
 * control and shop logo by id, once, in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.torlanix.R;

/** The views of the employee referral-code pop-up (employee_referral_code_popup), as view binding would give them. */
public final class EmployeeReferralCodePopupBinding {
    private final View rootView;
    public final TextView title, name, employeeCode;
    public final View closeBtn;
    public final ImageView shopLogo;

    private EmployeeReferralCodePopupBinding(View rootView) {
        this.rootView = rootView;
        title = rootView.findViewById(R.id.employee_referral_title);
        name = rootView.findViewById(R.id.employee_referral_name);
        employeeCode = rootView.findViewById(R.id.employee_referral_employee_code);
        closeBtn = rootView.findViewById(R.id.employee_referral_close);
        shopLogo = rootView.findViewById(R.id.employee_referral_shop_logo);
    }

    public View getRoot() {
        return rootView;
    }

    public static EmployeeReferralCodePopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attach false uses parent only for layout params and returns the pop-up's
        // own root; adding it by hand afterwards keeps the binding pointed at that root instead of
        // at parent.
        View root = inflater.inflate(R.layout.employee_referral_code_popup, parent, false);
        // With attach true and a null parent, the view is inflated but left detached.
        if (attach && parent != null) {
            parent.addView(root);
        }
        return new EmployeeReferralCodePopupBinding(root);
    }
}
