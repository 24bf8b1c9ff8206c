/*
 * Positive-button handler for the login prompt in CouponKeyinLayout: it keeps the code entered at
 * click time and passes it to the layout's presenter, ignoring which button was reported.
 */
package coupon.redeem;

import android.content.DialogInterface;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final String code;
    public final CouponKeyinLayout layout;

    public LoginDialogClickListener(CouponKeyinLayout layout, String code) {
        this.layout = layout;
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.layout.presenter.getCoupon(this.code);
    }
}
