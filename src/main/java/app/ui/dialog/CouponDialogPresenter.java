package app.ui.dialog;

/** The coupon dialogs' presenter: the actions a gift coupon's dialog offers. */
public final class CouponDialogPresenter {
    public interface Callback {
        void showCollectedCoupons();

        void showGiftList();

        void openGiftCoupon();

        String getMessage();
    }
}
