package app.brivanor;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.MainActivity;
import com.torlanix.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import launch.AppDriver;

import static org.robolectric.Shadows.shadowOf;

/** The member zone's tests' shared start: the stub server's member signs in and opens the member tab. */
public abstract class MemberZoneTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void logOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
    }

    /** Starts the app as member 1001 and taps the bottom navigation's member tab. */
    protected static MainActivity openZone() throws Exception {
        return openZone(false);
    }

    /** The same; with [crm], the shop's CRM switch is on (set after the welcome flow stores the server's). */
    protected static MainActivity openZone(boolean crm) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        MainActivity main = (MainActivity) new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        for (int i = 0; i < 200 && bar.getChildCount() < 5; i++) idle();
        if (crm) RuntimeEnvironment.getApplication().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE)
                .edit().putBoolean("com.torlanix.shopapp.iscrmenabled", true).commit();
        bar.getChildAt(4).performClick();
        idle();
        return main;
    }

    /** The text view under [root] that shows [text], or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
