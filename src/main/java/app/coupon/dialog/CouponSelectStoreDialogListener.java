/*
 * Handles a dialog button click by the type fixed at construction. Type 0 reads a static field of
 * the store-select web view fragment, and any other value reads the promotion dialogs' shared
 * instance. The dialog itself is never dismissed, and the button index is not used.
 */
package app.coupon.dialog;

import android.content.DialogInterface;

import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment;

import addtocart.salepage.AddToCartPromotionDialogs;

public final class CouponSelectStoreDialogListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 is told apart, so every nonzero value takes the same branch.
     */
    public final int type;

    public CouponSelectStoreDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // reading the static fields forces class initialization
        switch (type) {
            case 0: {
                int clinitTrigger = CouponSelectStoreWebViewFragment.clinitTrigger;
                break;
            }
            default: {
                AddToCartPromotionDialogs instance = AddToCartPromotionDialogs.instance;
                break;
            }
        }
    }
}
