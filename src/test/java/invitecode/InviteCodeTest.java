/*
 * Drives the invite-friends page under Robolectric, launched through a dynamic-link URL that wraps
 * the web host's invite path. A member id stored in the shared preferences makes a session logged
 * in, and the teardown removes it so each test starts logged out. The member test polls the page's
 * texts until the invite code shows, checks the rule lines after the mission heading, then taps
 * share and reads the shared text out of the chooser intent. Without a member id, the same link
 * must land on the login activity.
 */
package invitecode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.module.login.LoginMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import config.AppConfig;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite-friends page (InviteCodeFragment), reached by the app's /myaccount/invitingfriends link (as a dynamic link). */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static SharedPreferences session() {
        // The one preferences file that the member test writes and the teardown clears.
        return RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE);
    }

    @After
    public void logOut() {
        // commit() writes synchronously, so the id is gone before the next test opens the link;
        // without this the logged-out test would still see member 1001.
        session().edit().remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
    }

    private static Activity openLink() throws Exception {
        // The page path is appended to the web host with no separator, so the host value must end
        // in a slash to form a valid URL.
        return new AppDriver().run(AppDriver.launcherIntent("https://torlanix.page.link/?link=" + AppConfig.getWebHost() + "myaccount/invitingfriends"), 2000, 30000);
    }

    @Test
    public void aMembersLinkShowsCodeRulesRewardsAndSharesTheInviteLink() throws Exception {
        // Storing the id before launch is what makes the app open the member page instead of the
        // login page.
        session().edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        Activity page = openLink();
        assertEquals(ContentFragmentHolderActivity.class, page.getClass());
        List<String> texts = AppDriver.texts(page);
        // Polls at most 100 times, 50 ms apart (about 5 s), idling the main looper each round so
        // posted UI updates run. A timeout ends the loop silently and leaves the failure to the
        // assertions below.
        for (int i = 0; i < 100 && !texts.contains("MIA1001"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            texts = AppDriver.texts(page);
        }
        // Prices in the server's texts are shown in the current currency.
        int mission = texts.indexOf("Mission: Invite 3 friends");
        // Requiring mission > 0 means the heading must be present and must not be the first text;
        // on failure the message prints every text.
        assertTrue(texts.toString(), mission > 0);
        // subList's end index is exclusive, so mission + 6 covers exactly the five lines after the
        // heading. For example, a heading at index 4 checks indices 5 to 9, in order.
        assertEquals(Arrays.asList("Your friend registers with your code", "Your friend's first order is over NT$500",
                "Reward: NT$100 coupon", "A NT$100 coupon for each friend", "Your friend gets NT$50 off"),
                texts.subList(mission + 1, mission + 6));

        page.findViewById(com.torlanix.R.id.invite_code_share_button).performClick();
        // The share tap starts a chooser, and the text being shared sits on the intent wrapped
        // under EXTRA_INTENT, not on the chooser itself.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Join me at Torlanix Shop with my invite code MIA1001!\nhttps://"));
        // Only the scheme and this query part are fixed; the link's host is not checked.
        assertTrue(shared, shared.contains("/V2/MyAccount/SharedInvitation?invitePromoCode=MIA1001&promotionEngineId=88&"));
    }

    /** The page is for members only: logged out, the link opens the login page. */
    @Test
    public void loggedOutTheLinkOpensTheLoginPage() throws Exception {
        assertEquals(LoginMainActivity.class, openLink().getClass());
    }
}
