/*
 * Drives the app under Robolectric from its launcher to the card manager, which is reached through
 * a routed shop link. Each step taps a view, runs the main looper until idle, and then polls the
 * text on screen until a predicate holds, because the results come back asynchronously. One
 * activity carries every step, in this order: make a card the default, unbind a card, bind by code
 * with a refused code and then an accepted one, and finally call an operation type that no button
 * offers, directly on the view model.
 */
package com.torlanix.brivanor.cardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.torlanix.R;
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity;
import com.torlanix.nineyirouter.NyRouterEngine;
import com.torlanix.nineyirouter.RouteMeta;
import java.util.function.Predicate;
import launch.AppDriver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The /v2/MembershipCard link opens the card manager: set the default, unbind, bind by code. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in this class, so every test here shares whatever
        // AppDriver.server sets up.
        AppDriver.server();
    }

    @Before
    public void loggedIn() {
        // Writes member id 1001 before each test. commit, unlike apply, writes synchronously, so
        // the value is stored before the app is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
    }

    /**
     * Polls up to 200 times, 50 ms apart, so it waits about 10 seconds at most. Each pass drains
     * queued main-looper work and then reads all the text on screen. It returns the last text read
     * whether or not the predicate held, so callers assert on the result and a failure message
     * shows what was on screen.
     */
    private static String await(Activity screen, Predicate<String> done) throws InterruptedException {
        String texts = "";
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            texts = AppDriver.texts(screen).toString();
            if (done.test(texts)) break;
            Thread.sleep(50);
        }
        return texts;
    }

    /** The row (list child) that shows [code]. */
    private static View row(Activity screen, String code) {
        // Only the list's current children are scanned, so a row that is not laid out yet is not
        // found and null comes back.
        ViewGroup list = screen.findViewById(R.id.member_card_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView shown = child.findViewById(R.id.card_code);
            // Rows without a card_code view are skipped, and a match needs exactly the same text
            // as the code.
            if (shown != null && code.contentEquals(shown.getText())) return child;
        }
        return null;
    }

    private static void click(Activity screen, View view) {
        view.performClick();
        // Idling right after the click runs the work the click posted, such as showing a dialog,
        // before the caller looks for its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void membershipCardLinkOpensTheManagerWhichSetsTheDefaultUnbindsAndBinds() throws Exception {
        AppDriver driver = new AppDriver();
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        // The router resolves the shop URL to a route. navigate starts the activity through the
        // application, so the test takes the started intent from the shadow application and has
        // the driver launch it.
        RouteMeta meta = NyRouterEngine.getInstance().determine(main, "https://shop.torlanix.test/v2/MembershipCard");
        assertNotNull(meta);
        meta.navigate(main, null);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns the next started intent that has not been read yet, so
        // null means the link started nothing.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the link opened nothing", opened);
        assertEquals(MemberCardManagerActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = driver.start(opened);

        // Seeing TLX-0002 means the list has loaded. TLX-0001 is then expected first, because the
        // default card is listed first.
        String texts = await(screen, t -> t.contains("TLX-0002"));
        assertTrue(texts, texts.contains("TLX-0001") && texts.contains("300 points") && texts.contains("120 points"));
        // The default card comes first.
        assertTrue(texts, texts.indexOf("TLX-0001") < texts.indexOf("TLX-0002"));

        // A tap on TLX-0002 makes it the default: the reloaded list has it first.
        click(screen, row(screen, "TLX-0002").findViewById(R.id.member_card_layout));
        // The order only flips once the list has reloaded, so this wait also serves as the check.
        texts = await(screen, t -> t.indexOf("TLX-0002") < t.indexOf("TLX-0001"));
        assertTrue(texts, texts.indexOf("TLX-0002") < texts.indexOf("TLX-0001"));
        assertEquals("Default card set.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Unbind TLX-0001 (confirm in the popup): it leaves the list.
        click(screen, row(screen, "TLX-0001").findViewById(R.id.delete));
        // The confirmation is a fragment tagged NormalCustomDialog. requireView throws if the
        // fragment has no view yet, so this line depends on the click's idle having shown it.
        View confirm = androidx.fragment.app.FragmentActivity.class.cast(screen).getSupportFragmentManager()
                .findFragmentByTag("NormalCustomDialog").requireView().findViewById(R.id.positive_btn);
        click(screen, confirm);
        texts = await(screen, t -> !t.contains("TLX-0001"));
        assertFalse(texts, texts.contains("TLX-0001"));

        // Bind by code (BindMemberCardCoroutine): a refused code shows the error popup; CARD2026 binds TLX-0003.
        click(screen, screen.findViewById(R.id.member_card_bind_btn));
        EditText code = screen.findViewById(R.id.member_bind_card_code);
        code.setText("WRONG");
        click(screen, screen.findViewById(R.id.member_bind_card_submit));
        View popup = null;
        // A separate poll is used because the popup only appears after the server answers. It
        // tries up to 200 times, 50 ms apart, and each try idles the looper and looks for the
        // tagged fragment with a view.
        for (int i = 0; i < 200 && popup == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment shown = androidx.fragment.app.FragmentActivity.class.cast(screen)
                    .getSupportFragmentManager().findFragmentByTag("NormalCustomDialog");
            if (shown != null && shown.getView() != null) popup = shown.getView();
        }
        assertNotNull("no refusal popup", popup);
        assertEquals("The system is busy. Please try again later.",
                ((TextView) popup.findViewById(R.id.message)).getText().toString());
        // Closes the refusal popup, then retries with the code that binds TLX-0003.
        click(screen, popup.findViewById(R.id.positive_btn));
        code.setText("CARD2026");
        click(screen, screen.findViewById(R.id.member_bind_card_submit));
        // Waits both for the new card and for the text "Card code" to be gone, so the list is
        // checked once the bind screen's text has left the screen.
        texts = await(screen, t -> t.contains("TLX-0003") && !t.contains("Card code"));
        assertTrue(texts, texts.contains("TLX-0003") && texts.contains("TLX-0002"));
        // The toast can arrive after the list has updated, so it gets its own poll of up to 100
        // tries, 50 ms apart.
        for (int i = 0; i < 100 && !"Card bound.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Card bound.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // An operation the shop doesn't offer shows the maintenance popup (MaintenancePopupHandler).
        androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) screen;
        // Calls the operation entry with the Unknown type, which no button offers.
        // ViewModelProvider keyed on the activity returns the activity's existing view model. The
        // callback ignores its argument and returns Unit.
        com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel.performOperation(
                new androidx.lifecycle.ViewModelProvider(host).get(com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel.class),
                com.torlanix.data.model.brivanor.MembershipCardOperationType.Unknown, s -> kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // The maintenance popup uses the same NormalCustomDialog tag, and one idle is enough for
        // it to show.
        View maintenance = host.getSupportFragmentManager().findFragmentByTag("NormalCustomDialog").requireView();
        assertEquals("This function is under maintenance. Please try again later.",
                ((TextView) maintenance.findViewById(R.id.message)).getText().toString());
    }
}
