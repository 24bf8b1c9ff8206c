/*
 * Tests of the home page's member card row that log a member in or out, open the main screen and
 * then read back both the row's cards and the stub server's request log. logIn stores the member
 * id in the app's shared preferences before memberCardRow starts the activity, so the page sees
 * the stored id when it loads. memberCardRow drives the page in three timed waits. cardCalls
 * counts member card requests in the server's log. Each test takes that count before opening the
 * page and compares it afterwards, so requests from earlier tests do not count.
 */
package app.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.cms.module.CmsModuleItem;
import app.cms.module.MemberCardItem;
import com.torlanix.MainActivity;
import com.torlanix.data.model.cms.model.data.CmsMemberCardInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import launch.AppDriver;
import settings.AppSettings;
import welcomepage.WelcomePageUseCase;

/**
 * The home page's member card module: its data (the member's cards) comes from the server, asked by
 * the shop's code, once its row is shown; a guest gets no cards and no call is made.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCardModuleTest {

    /**
     * Runs once before any test, so whatever AppDriver.server() sets up is in place before the
     * first screen opens; its return value is not used.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * commit() writes synchronously, so the id is stored before the next activity starts; the
     * guest test passes 0.
     */
    private static void logIn(long memberId) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(WelcomePageUseCase.KEY_MEMBER_ID, memberId).commit();
    }

    /** Opens the home page, shows all its modules and waits a while for the member's cards. */
    private static MemberCardItem memberCardRow() throws Exception {
        Activity main = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = main.findViewById(com.torlanix.R.id.cms_view_v2).findViewById(com.torlanix.R.id.cms_view_recycler_view);
        // First wait, up to 10 seconds: idling the paused main looper runs the work the page
        // posted, and each 50 ms pass repeats until the adapter has any item.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && list.getAdapter().getItemCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        CmsListenerHost adapter = (CmsListenerHost) list.getAdapter();
        end = System.currentTimeMillis() + 10000;
        // Second wait, up to 10 seconds: scrolling to the last item lets the list load further
        // pages while the adapter reports more pages or a load in progress.
        while (System.currentTimeMillis() < end && (adapter.getHasMore() || adapter.isLoading())) {
            list.scrollToPosition(adapter.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        MemberCardItem row = null;
        // Third wait, up to 5 seconds: each pass rescans the whole list and keeps the last
        // MemberCardItem it sees, stopping early only once that row has cards. For a guest the
        // cards never arrive, so the loop runs its full 5 seconds and returns a row whose card
        // list is empty, or null if no such row exists.
        end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (CmsModuleItem item : adapter.getData()) {
                if (item instanceof MemberCardItem) row = (MemberCardItem) item;
            }
            if (row != null && !row.getCards().isEmpty()) break;
            Thread.sleep(50);
        }
        return row;
    }

    private static int cardCalls() throws Exception {
        int calls = 0;
        for (String request : AppDriver.server().requests()) {
            // startsWith matches the request with or without the shop id that follows in the path.
            if (request.startsWith("GET /webapi/MemberCard/GetCmsMemberCardMemberInfo")) calls++;
        }
        return calls;
    }

    @Test
    public void memberCardModuleGetsTheMembersCardsFromTheServer() throws Exception {
        logIn(2741L);
        int before = cardCalls();
        MemberCardItem row = memberCardRow();
        List<String> codes = new ArrayList<>();
        // String concatenation turns a null level into "null", which the second expected entry
        // shows.
        for (CmsMemberCardInfo card : row.getCards()) codes.add(card.getCardCode() + " " + card.getCardName() + " " + card.getLevelName());
        assertEquals(java.util.Arrays.asList("TX-2741-0099 Torlanix Gold Gold", "CC-5518 Coffee Club null"), codes);
        // The module's own settings stay: its title from the page.
        assertEquals("Member card", row.getData().getTitle().getTitle());
        // The test checks that the count went up, not that it went up by exactly one, so extra
        // fetches still pass.
        assertTrue(cardCalls() > before);
        // The module's flow asks for the cards by the shop's code.
        assertTrue(AppDriver.server().requests().contains("GET /webapi/MemberCard/GetCmsMemberCardMemberInfo/" + app.shopconfig.AppConfig.getShopId()));
    }

    @Test
    public void guestGetsNoCardsAndNoCall() throws Exception {
        logIn(0L);
        int before = cardCalls();
        MemberCardItem row = memberCardRow();
        assertTrue(row.getCards().isEmpty());
        // An unchanged count shows that opening the page as a guest sent no card request.
        assertEquals(before, cardCalls());
    }
}
