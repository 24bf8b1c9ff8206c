package login;

import app.router.ActivityInfoBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Route setting of the login screens: the target opens without an enter or exit animation.
 */
public final class NoTransitionExtras implements Function1<ActivityInfoBuilder, Unit> {
    public static final NoTransitionExtras INSTANCE = new NoTransitionExtras();

    private NoTransitionExtras() {
    }

    @Override
    public Unit invoke(ActivityInfoBuilder builder) {
        builder.getIntent().setEnterAnimRes(0);
        builder.getIntent().setExitAnimRes(0);
        return Unit.INSTANCE;
    }
}
