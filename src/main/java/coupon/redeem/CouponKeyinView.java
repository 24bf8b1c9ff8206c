/*
 * Screen operations the coupon key-in presenter calls; CouponKeyinLayout implements them with
 * toasts, dialogs, the login route and the warning panel.
 */
package coupon.redeem;

import com.torlanix.data.model.cytero.MemberCouponSetupItem;

import app.coupon.PresenterView;

public interface CouponKeyinView extends PresenterView<CouponCodeContract> {
    void dismissToast();

    void setWarningVisible(boolean visible);

    void showCollectSuccess();

    void showDirectGiftDialog(String message, MemberCouponSetupItem item);

    void showGetFailed();

    void showLoading();

    void showLoginPage();

    void showMessage(String message);
}
