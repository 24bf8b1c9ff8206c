/*
 * Ignores the observed value and, on each change, shows a non-cancelable shop-closed notice on the
 * holder's activity; its OK button hands the ActivityHolder to FinishActivityOnClick.
 */
package app.callbacks;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import com.torlanix.MainActivity;

public final class ShopClosedObserver implements Observer {

    public final MainActivity activity;

    public ShopClosedObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onChanged(Object value) {
        ActivityHolder activityHolder = this.activity.activityHolder;
        activityHolder.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(activityHolder.activity);
        builder.setPositiveButton(StringRes2.ok, new FinishActivityOnClick(activityHolder));
        builder.setMessage(StringRes2.shop_closed);
        builder.setTitle(StringRes2.notice).setCancelable(false).show();
    }
}
