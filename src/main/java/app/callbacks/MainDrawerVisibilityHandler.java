/*
 * Kotlin callback that toggles the main activity's progress indicator. True makes the progress bar
 * view visible if one exists, false hands hiding to the activity, and the result is always null.
 */
package app.callbacks;

import android.view.View;

import com.torlanix.MainActivity;
import com.torlanix.activity.NyBaseDrawerActivity;

import kotlin.jvm.functions.Function1;

public final class MainDrawerVisibilityHandler implements Function1 {

    public final MainActivity activity;

    public MainDrawerVisibilityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        Boolean isShow = (Boolean) o;

        NyBaseDrawerActivity activity = this.activity;

        // Unboxing means a null argument throws NullPointerException.
        if (isShow) {
            View progressBar = activity.getProgressBarView();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            activity.hideProgressBar();
        }

        return null;
    }

}
