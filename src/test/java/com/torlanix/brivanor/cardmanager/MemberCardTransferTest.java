/*
 * Runs the point-transfer and unbind flows against a second StubServer, so the cards changed here
 * do not affect the card tests that use the shared server. The switch happens through the
 * torlanix.host system property. Its value is saved after AppDriver.server runs, replaced with the
 * new server's address for the whole class, and restored afterwards. The single test chains a
 * transfer, an unbind that moves the points, a plain unbind and the privacy policy on one
 * activity. Each step taps a view, waits for a tagged fragment or for text on screen, and asserts
 * the popup messages and their point counts.
 */
package com.torlanix.brivanor.cardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.torlanix.R;
import com.torlanix.nineyirouter.NyRouterEngine;
import java.util.function.Predicate;
import launch.AppDriver;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/**
 * The card manager's points: transfer a card's points (ObreVelBottomSheet), unbind a card moving
 * its points first, and the privacy policy. Runs on its own stub server, so the shared one keeps
 * its cards.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTransferTest {
    /**
     * Holds the host property as AppDriver.server left it; it is put back after this class.
     */
    private static String sharedHost;
    /**
     * This class's own server, started before the tests and stopped after them.
     */
    private static StubServer own;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
        // Read after AppDriver.server, so the value saved is the one that call leaves in place.
        sharedHost = System.getProperty("torlanix.host");
        own = new StubServer(StubServer.defaultDataDir());
        // Whatever start returns becomes the torlanix.host value for the rest of this class,
        // before any test launches the app.
        System.setProperty("torlanix.host", own.start(0));
    }

    @AfterClass
    public static void stopServer() {
        // The shared host is restored before this server stops, so later test classes see the
        // shared value again.
        System.setProperty("torlanix.host", sharedHost);
        own.stop();
    }

    @Before
    public void loggedIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
    }

    /**
     * Polls up to 200 times, 50 ms apart. It returns the last text read even when the predicate
     * never held, so callers assert on the result.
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

    /** The view of the fragment shown under [tag], once it is there. */
    private static View shown(Activity screen, String tag) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart, for a fragment that is added and has a view. On
        // timeout it throws an AssertionError naming the tag instead of returning null, so a
        // missing popup fails right where it is awaited.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment f = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.getView() != null && f.isAdded()) return f.getView();
            Thread.sleep(50);
        }
        throw new AssertionError("not shown: " + tag);
    }

    /**
     * Finds the list row whose card_code text equals the code, among the rows currently laid out.
     * It returns null if there is none.
     */
    private static View row(Activity screen, String code) {
        ViewGroup list = screen.findViewById(R.id.member_card_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.card_code);
            if (shown != null && code.contentEquals(shown.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Idles after the tap so that dialogs and fragments the tap posted get shown.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the text of the TextView with the given id under root. It assumes that view exists and
     * is a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void transfersPointsUnbindsMovingThePointsAndShowsThePrivacyPolicy() throws Exception {
        AppDriver driver = new AppDriver();
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        NyRouterEngine.getInstance().determine(main, "https://shop.torlanix.test/v2/MembershipCard").navigate(main, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = driver.start(opened);
        String texts = await(screen, t -> t.contains("TLX-0002"));
        assertTrue(texts, texts.contains("300 points") && texts.contains("120 points"));

        // TLX-0002's points go to the one other card, TLX-0001 (chosen first), after a confirmation.
        click(row(screen, "TLX-0002").findViewById(R.id.point_transfer_layout));
        // The sheet opens with its target already chosen. Since TLX-0001 is the only other card,
        // confirming moves the points there.
        View sheet = shown(screen, "ObreVelBottomSheet");
        click(sheet.findViewById(R.id.point_transfer_confirm));
        View confirm = shown(screen, "NormalCustomDialog");
        assertEquals("Default card: Torlanix Gold TLX-0001. Move 120 points to card TLX-0001?", text(confirm, R.id.message));
        click(confirm.findViewById(R.id.positive_btn));
        View done = shown(screen, "MemberCardOperationSuccessPopup");
        assertEquals("120 points moved to Torlanix Gold TLX-0001.", text(done, R.id.message));
        click(done.findViewById(R.id.ok_btn));
        // 300 + 120 = 420, so seeing 420 points shows the transfer was applied, after which
        // TLX-0002's own row reads 0 points.
        texts = await(screen, t -> t.contains("420 points"));
        assertEquals("0 points", text(row(screen, "TLX-0002"), R.id.point));

        // Unbinding TLX-0002 (transferable) asks whether to move its points first; moving them unbinds it.
        click(row(screen, "TLX-0002").findViewById(R.id.delete));
        // TLX-0002 is transferable, so delete opens the popup that offers to move its points, not
        // the plain confirmation.
        View ask = shown(screen, "UnbindAndTransferPointMemberCardPopup");
        click(ask.findViewById(R.id.unbind_and_transfer_btn));
        done = shown(screen, "MemberCardOperationSuccessPopup");
        click(done.findViewById(R.id.ok_btn));
        texts = await(screen, t -> !t.contains("TLX-0002"));
        assertFalse(texts, texts.contains("TLX-0002"));
        assertTrue(texts, texts.contains("TLX-0001"));

        // A plain unbind (TLX-0001 is not transferable) ends with the unbind-success popup.
        click(row(screen, "TLX-0001").findViewById(R.id.delete));
        // TLX-0001 is not transferable, so delete shows the plain NormalCustomDialog, and its
        // positive button unbinds the card.
        click(shown(screen, "NormalCustomDialog").findViewById(R.id.positive_btn));
        done = shown(screen, "MemberCardOperationSuccessPopup");
        // The 420 points in this message is the total that TLX-0001 built up from the earlier
        // transfer.
        assertEquals("Torlanix Gold TLX-0001 is unbound (it had 420 points).", text(done, R.id.message));
        click(done.findViewById(R.id.ok_btn));
        texts = await(screen, t -> !t.contains("TLX-0001"));
        assertFalse(texts, texts.contains("TLX-0001"));

        // The privacy policy shows the shop's text.
        click(screen.findViewById(R.id.member_card_privacy_policy));
        // Waits on a prefix of the policy text, then checks the full sentence.
        texts = await(screen, t -> t.contains("We use your membership card"));
        assertTrue(texts, texts.contains("We use your membership card only to give you your points and member prices."));
    }
}
