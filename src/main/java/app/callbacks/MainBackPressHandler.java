/*
 * Decides what a back press on the main activity does. A non-empty back stack gets the default
 * back action. Otherwise the first fragment implementing BackPressHandler may consume the press,
 * and any content other than the three listed screens is replaced by ShopMainFragmentV2. On those
 * screens, a press performs the default back when the activity's flag is already set; if not, it
 * sets the flag and shows a leaving message.
 */
package app.callbacks;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.util.BackPressHandler;
import com.torlanix.MainActivity;
import com.torlanix.brivanor.v3.BrivaNorFragmentV3;
import com.torlanix.shopapp.ShopMainFragmentV2;
import com.torlanix.trace.pager.TraceListTabFragment;

import app.toast.ToastHelper;
import fragments.FragmentReplacer;

import java.util.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import backpress.BackPressedCallback;

public final class MainBackPressHandler implements Function1 {

    public final MainActivity activity;

    public MainBackPressHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) { // BackPressedCallback
        // Stays null when the back stack path is taken. Every other path returns Unit.
        Unit result = null;

        BackPressedCallback backPressedCallback = (BackPressedCallback) o;
        MainActivity activity = this.activity;

        // Looked up in the content frame; only checked when no fragment implements
        // BackPressHandler.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(IdRes2.content_frame);
        int backstackCount = activity.getSupportFragmentManager().getBackStackEntryCount();
        // findFirst takes the first such fragment in the manager's list order, so at most one
        // handler is asked.
        Optional<BackPressHandler> anyFragment = activity.getSupportFragmentManager().getFragments().stream()
                .filter(new FragmentTypePredicate())
                .map(new FragmentToCastFunction())
                .findFirst();

        if (backstackCount > 0) {
            backPressedCallback.performDefaultBack();
        } else {

            if (anyFragment.isPresent()) {
                if (!anyFragment.get().handleBackPressed()) {
                    backPressedCallback.performDefaultBack();
                }
            } else if (!(fragment instanceof ShopMainFragmentV2)
                    && !(fragment instanceof TraceListTabFragment)
                    && !(fragment instanceof BrivaNorFragmentV3)) {
                FragmentReplacer switcher = new FragmentReplacer();
                switcher.setFragment(new ShopMainFragmentV2());
                switcher.setContainerId(IdRes2.content_frame);
                // Shows the shop main screen in the content frame instead of leaving the app.
                switcher.build().show(activity);
            } else {
                FlagHolder flagHolder = activity.backPressFlag;
                if (flagHolder.enabled) {
                    backPressedCallback.performDefaultBack();
                } else {
                    flagHolder.enabled = true;
                    ToastHelper.showMessage(activity, activity.getString(StringRes.leaving_app));
                    // new Handler() binds to the calling thread's looper, so this must run on a
                    // looper thread such as main. The runnable receives the same flag object 2000
                    // ms later.
                    new Handler().postDelayed(new ClearFlagRunnable(flagHolder), 2000L);
                }
            }
            result = Unit.INSTANCE;
        }

        return result;
    }
}
