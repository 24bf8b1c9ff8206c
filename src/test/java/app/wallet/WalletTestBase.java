package app.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.torlanix.wallet.WalletWelcomeActivity;
import launch.AppDriver;
import org.robolectric.RuntimeEnvironment;

/** What the wallet tests share: the app, the wallet's welcome activity, following the screens it opens. */
abstract class WalletTestBase {

    protected final AppDriver driver = new AppDriver();
    protected WalletWelcomeActivity welcome;

    protected static void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Runs the looper and starts the activities asked for until one shows [text]. */
    protected Activity follow(Activity current, String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !AppDriver.texts(current).contains(text)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) current = driver.start(next);
            if (current instanceof WalletWelcomeActivity) welcome = (WalletWelcomeActivity) current;
            else Thread.sleep(50);
        }
        assertTrue(AppDriver.texts(current).toString(), AppDriver.texts(current).contains(text));
        return current;
    }

    protected static void tapText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) view.performClick();
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapText(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
