package app.callbacks;

import android.content.DialogInterface;

/**
 * The shop-closed dialog's OK: the shop can't be used, so the held activity is finished.
 */
public final class ActivityHolder$eventShopClosed$$inlined$setPositiveButton$1 implements DialogInterface.OnClickListener {
    public final ActivityHolder holder;

    public ActivityHolder$eventShopClosed$$inlined$setPositiveButton$1(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        holder.activity.finish();
    }
}
