package app.callbacks;

import app.helper.PermissionHelperV2;
import com.torlanix.MainActivity;

import gr.NoValue;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 run on the main activity. It starts the permission request with the DEFAULT set
 * and returns NoValue.INSTANCE.
 */
public final class MainPostLoadAction implements Function0 {

    public final MainActivity activity;

    public MainPostLoadAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        MainActivity activity = this.activity;
        activity.getPermissionHelper().request(activity,
                new PermissionCallback(activity),
                PermissionHelperV2.DEFAULT);
        return NoValue.INSTANCE;
    }
}
