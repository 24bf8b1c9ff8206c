package login;

import app.router.ActivityInfoBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Route setting of the login screens: the target opens in the login activity's content frame,
 * without an enter or exit animation.
 */
public final class NoTransitionExtras implements Function1<ActivityInfoBuilder, Unit> {
    public static final NoTransitionExtras INSTANCE = new NoTransitionExtras();

    private NoTransitionExtras() {
    }

    @Override
    public Unit invoke(ActivityInfoBuilder builder) {
        builder.getIntent().setEnterAnimRes(0);
        builder.getIntent().setExitAnimRes(0);
        // A login screen opens in the login activity's content frame, over the screen before it.
        builder.fragment(login.bridge.FragmentContainerConfigurer.Companion.getInstance());
        return Unit.INSTANCE;
    }
}
