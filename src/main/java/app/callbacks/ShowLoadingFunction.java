package app.callbacks;

import android.view.View;
import app.lang.UnitValue;

import com.torlanix.WelcomePageActivity;

import kotlin.jvm.functions.Function0;

public final class ShowLoadingFunction implements Function0 {
    public final WelcomePageActivity activity;

    public ShowLoadingFunction(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The loader is shown first so it is already visible while startWelcomeFlow runs.
        activity.getBinding().loadingView.setVisibility(View.VISIBLE);
        activity.startWelcomeFlow();
        return UnitValue.INSTANCE;
    }
}
