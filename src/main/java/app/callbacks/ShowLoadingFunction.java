package app.callbacks;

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
        WelcomePageActivity welcomePageActivity = activity;
        // 0 is View.VISIBLE; the loader is shown first so it is already visible while
        // startWelcomeFlow runs.
        welcomePageActivity.getBinding().loadingView.setVisibility(0);
        welcomePageActivity.startWelcomeFlow();
        return UnitValue.INSTANCE;
    }
}
