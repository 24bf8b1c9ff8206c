/*
 * Walks the forgotten member card flow end to end against the stub server. A member id is stored
 * in the app's settings before each test. From the main screen the test routes to the member card
 * manager, taps bind and then forgot, and on the verify page sends the code after confirming a
 * dialog, submits a wrong code, asks for a voice code, and submits the right one. Binding the
 * found card finishes the page with a toast, and the manager, opened again, lists the card. Each
 * screen is started by AppDriver from the intent Robolectric recorded, and await polls the
 * screen's texts until the step's text shows.
 */
package com.torlanix.brivanor.cardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import com.torlanix.R;
import com.torlanix.nineyirouter.Router;
import java.util.function.Predicate;
import launch.AppDriver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The forgotten member card flow from the card manager: send the code, a wrong code, the voice code, bind the found card. */
@RunWith(RobolectricTestRunner.class)
public class ForgottenMemberCardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Before
    public void loggedIn() {
        // Stores member id 1001 in the app's preferences before each test.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
    }

    /**
     * Up to 200 rounds of a looper run, a read of all the screen's texts and a 50 ms sleep (about
     * 10 seconds), stopping once the predicate holds. The last texts are returned either way, so
     * the caller's assertion shows what was on screen.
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

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent opened() {
        // Runs the looper first so a navigation still queued records its start; returns null when
        // nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void verifiesTheCodeAndBindsTheForgottenCard() throws Exception {
        AppDriver driver = new AppDriver();
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        // The card manager's bind page links to the flow.
        Router.build("com.torlanix.base.router.args.MemberCardManagerActivity").navigate(main, null);
        Activity cards = driver.start(opened());
        // TLX-0002 appearing shows the card list has loaded before its buttons are tapped.
        await(cards, t -> t.contains("TLX-0002"));
        click(cards, R.id.member_card_bind_btn);
        click(cards, R.id.member_bind_card_forgot);
        Activity screen = driver.start(opened());

        String texts = await(screen, t -> t.contains("Send verify code"));
        assertTrue(texts, texts.contains("We will send a verify code"));
        click(screen, R.id.forget_member_card_send_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        texts = await(screen, t -> t.contains("by SMS"));
        assertTrue(texts, texts.contains("Enter the code we sent you by SMS"));

        // A wrong code: the server refuses it and the page says so.
        EditText code = screen.findViewById(R.id.verify_code_input);
        code.setText("1357");
        click(screen, R.id.verify_code_submit_btn);
        texts = await(screen, t -> t.contains("The code is wrong."));
        assertTrue(texts, texts.contains("The code is wrong."));

        // The code by a voice call instead.
        click(screen, R.id.verify_code_by_voice_btn);
        texts = await(screen, t -> t.contains("by phone"));
        assertTrue(texts, texts.contains("Enter the code we told you by phone"));

        // The right code lists the forgotten card, chosen; Bind binds it and leaves the flow.
        code.setText("2468");
        click(screen, R.id.verify_code_submit_btn);
        texts = await(screen, t -> t.contains("TLX-0003"));
        assertTrue(texts, texts.contains("TLX-0003"));
        click(screen, R.id.forgotten_card_bind_btn);
        // Binding finishes the page only after the server answers, so the loop waits up to about
        // 10 seconds for that.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        assertEquals("Card bound.", ShadowToast.getTextOfLatestToast());

        // The card manager's next read shows the bound card.
        Router.build("com.torlanix.base.router.args.MemberCardManagerActivity").navigate(main, null);
        Activity manager = driver.start(opened());
        androidx.recyclerview.widget.RecyclerView list = manager.findViewById(R.id.member_card_list);
        // The new card may sit below the visible rows, so each round scrolls to the last item
        // before the texts are read again.
        texts = await(manager, t -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return t.contains("TLX-0003");
        });
        assertTrue(texts, texts.contains("TLX-0003"));
    }
}
