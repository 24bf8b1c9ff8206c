/*
 * Drives the member zone end to end from the app's launch, with member 1001 stored as logged in.
 * Most tests open the zone through the base's openZone, poll with idle() until an expected text
 * appears, and then tap rows. Each tap is checked by reading the intent it started through
 * started(), so the queue of started activities is emptied before a tap is checked. Tests that
 * need another shop setup start a variant stub server, then stop it and restart the default one in
 * finally. The card-manager test restores TLX-0001 as the default card because the other tests
 * expect it.
 */
package app.brivanor;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import android.view.View;
import android.widget.TextView;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.brivanor.v3.BrivaNorFragmentV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The member zone from the app's start: a logged-in member's tap on the bottom
 * navigation's member tab shows the zone in the main screen, filled by the member calls in their
 * two stages from the stub server (member.json); the loyalty row's points page switches cards.
 * The stamp points, "Messages" (notifications on the members' tab), the settings' member
 * binding form, and the card line that follows the card manager's default card.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberZoneTest extends MemberZoneTestBase {

    @Test
    public void theMemberTabShowsTheMembersZoneWithTheServersData() throws Exception {
        // This test does not use openZone, so it stores member 1001 itself; the base's @After
        // removes the key again.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        // The loop waits for at least five navigation items because index 4, the member tab, is
        // tapped next.
        for (int i = 0; i < 200 && bar.getChildCount() < 5; i++) idle();
        bar.getChildAt(4).performClick();
        List<String> texts = AppDriver.texts(main);
        // The texts are a snapshot, so they are re-read each round; "Browse history" showing marks
        // the zone's list as rendered.
        for (int i = 0; i < 200 && !texts.contains("Browse history"); i++) {
            idle();
            texts = AppDriver.texts(main);
        }
        // The zone is the BrivaNorFragmentV3 put into the main screen's content frame.
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BrivaNorFragmentV3);
        assertTrue(texts.toString(), texts.contains("Mei Lin"));
        assertTrue(texts.toString(), texts.contains("Gold"));
        // The points are shown with a thousands separator: 1280 becomes "1,280".
        assertTrue(texts.toString(), texts.contains("Loyalty points: 1,280"));
        // The list's rows (BrivaNorAdapter): the delivery count and the dashboard, whose member card
        // entry shows because the shop's membership card is on.
        assertEquals("1", ((TextView) main.findViewById(R.id.delivery_wait_count)).getText().toString());
        // The wait and shipping counts come from the same server response as the name and tier.
        assertEquals("2", ((TextView) main.findViewById(R.id.delivery_shipping_count)).getText().toString());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Member cards", "My coupons", "Messages")));

        // Its coupon link (BrivaNorNavigationHandler) and the dashboard's open the member's coupons.
        while (started() != null) { }
        main.findViewById(R.id.brivanor_coupon).performClick();
        // The coupon link and the dashboard's "My coupons" entry are each expected to start
        // WelvoNixActivityV2.
        assertEquals(com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2.class.getName(), started().getComponent().getClassName());
        ((View) withText(main.getWindow().getDecorView(), "My coupons").getParent()).performClick();
        assertEquals(com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2.class.getName(), started().getComponent().getClassName());
        ((View) withText(main.getWindow().getDecorView(), "Member cards").getParent()).performClick();
        // The tap lands on the parent of the "Member cards" label, since the label's row is what
        // handles the click.
        assertEquals(com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity.class.getName(), started().getComponent().getClassName());

        // The loyalty-info row (BrivaNorInfoViewHolder) opens the loyalty points; the card row
        // (MemberCardViewHolder) opens the member barcode.
        ((View) withText(main.getWindow().getDecorView(), "1,280 points").getParent()).performClick();
        // The intent is kept so that the points page can be started from it twice: once directly
        // and once through an ActivityController.
        android.content.Intent points = started();
        assertEquals(com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointActivity.class.getName(), points.getComponent().getClassName());
        // Its card switcher (SwitchCardBottomSheet): choosing the other bound card shows that card's points.
        androidx.fragment.app.FragmentActivity page = (androidx.fragment.app.FragmentActivity) new AppDriver().start(points);
        // The card row exists only after the page has loaded its data, so the test polls until
        // findViewById stops returning null.
        for (int i = 0; i < 200 && page.findViewById(R.id.loyalty_point_card_row) == null; i++) idle();
        TextView row = page.findViewById(R.id.loyalty_point_card_row);
        // The first bound card, TLX-0001 with 300 points, is shown before any switch.
        assertEquals("Torlanix Gold TLX-0001: 300 points", row.getText().toString());
        withText(page.getWindow().getDecorView(), "Switch").performClick();
        idle();
        // The bottom sheet is found by its tag and its root view is searched for the card labels.
        View sheet = page.getSupportFragmentManager().findFragmentByTag("SwitchCardBottomSheet").getView();
        ((View) withText(sheet, "Torlanix Silver TLX-0002").getParent()).performClick();
        // The idle lets the choice register before confirm is tapped.
        idle();
        sheet.findViewById(R.id.switch_card_confirm).performClick();
        idle();
        // The same TextView reference is read again, so the row is updated in place rather than
        // replaced.
        assertEquals("Torlanix Silver TLX-0002: 120 points", row.getText().toString());
        // A switcher open while the page is recreated (a rotation) still shows the card chosen in it.
        org.robolectric.android.controller.ActivityController<com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointActivity> turned =
                org.robolectric.Robolectric.buildActivity(com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointActivity.class, points).setup();
        // A second points page is built from the same intent under a controller, so it can be
        // recreated.
        for (int i = 0; i < 200 && turned.get().findViewById(R.id.loyalty_point_card_row) == null; i++) idle();
        withText(turned.get().getWindow().getDecorView(), "Switch").performClick();
        idle();
        // The page is recreated while the switcher is open; the sheet is then looked up again
        // through the new instance, because the old view belonged to the destroyed activity.
        turned.recreate();
        for (int i = 0; i < 200 && turned.get().findViewById(R.id.loyalty_point_card_row) == null; i++) idle();
        sheet = turned.get().getSupportFragmentManager().findFragmentByTag("SwitchCardBottomSheet").getView();
        ((View) withText(sheet, "Torlanix Silver TLX-0002").getParent()).performClick();
        idle();
        sheet.findViewById(R.id.switch_card_confirm).performClick();
        idle();
        // The row is read from turned.get(), which now returns the recreated activity, and shows
        // the card chosen after the rotation.
        assertEquals("Torlanix Silver TLX-0002: 120 points", ((TextView) turned.get().findViewById(R.id.loyalty_point_card_row)).getText().toString());
        // Back on the main screen, the zone's card view opens the barcode dialog, looked up by its
        // TAG in the main screen's fragment manager.
        main.findViewById(R.id.member_card_view).performClick();
        idle();
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag(
                com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment.TAG) != null);
    }
    /** The zone's view once [text] shows in it. */
    private static View await(MainActivity main, String text) throws Exception {
        // Polls for up to 200 rounds; after waiting it empties the started-activity queue so that
        // a caller's next started() reflects its own tap. It returns null if the text never
        // showed.
        for (int i = 0; i < 200 && withText(main.getWindow().getDecorView(), text) == null; i++) idle();
        while (started() != null) { }
        return withText(main.getWindow().getDecorView(), text);
    }

    @Test
    public void theStampRowShowsTheMembersStampPointsFromTheServer() throws Exception {
        // The stamp count comes from the server's member data.
        assertTrue(await(openZone(), "7 stamps") != null);
    }

    @Test
    public void messagesOpenTheNotificationsOnTheMembersTab() throws Exception {
        ((View) await(openZone(), "Messages").getParent()).performClick();
        // started() holds the intent from the Messages tap because await emptied the queue just
        // before it.
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) new AppDriver().start(started());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof com.torlanix.notify.NotifyTabFragment);
        // The notifications screen's pager must be on the member-message page, which is compared
        // by its position.
        assertEquals(notify.listener.MessageType.MemberMessage.getPosition(),
                ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.notify_pager)).getCurrentItem());
    }

    @Test
    public void theMemberSettingsOpenTheMemberBindingForm() throws Exception {
        MainActivity main = openZone();
        // Waiting for "Messages" makes sure the zone has rendered before the settings link is
        // tapped.
        await(main, "Messages");
        main.findViewById(R.id.brivanor_setting).performClick();
        Activity settings = new AppDriver().start(started());
        settings.findViewById(R.id.member_setting_binding).performClick();
        // Both starts go through AppDriver, so the settings screen and then the form it opens are
        // real activities.
        androidx.fragment.app.FragmentActivity form = (androidx.fragment.app.FragmentActivity) new AppDriver().start(started());
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof com.torlanix.brivanor.memberbinding.MemberBindingFragment);
    }

    /** With the shop's MemberModule on, the Member tab sends a member without a card type to the binding form; once sent, the form closes on the zone. */
    @Test
    public void withMemberModuleOnTheMemberTabOpensTheBindingForm() throws Exception {
        // The variant server is built from the pair of strings, here turning MemberModule from
        // false to true; finally stops it and restarts the default server for later tests.
        stubserver.StubServer shop = AppDriver.variant("\"MemberModule\": false", "\"MemberModule\": true");
        try {
            MainActivity main = openZone();
            android.content.Intent next = null;
            // No tap is needed: the zone itself starts the binding form, so the loop polls
            // started() and keeps the intent in next.
            for (int i = 0; i < 200 && (next = started()) == null; i++) idle();
            androidx.fragment.app.FragmentActivity form = (androidx.fragment.app.FragmentActivity) new AppDriver().start(next);
            assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                    instanceof com.torlanix.brivanor.memberbinding.MemberBindingFragment);
            // Saving is only possible after the form's loading indicator is gone.
            for (int i = 0; i < 200 && form.findViewById(R.id.member_binding_loading).getVisibility() == View.VISIBLE; i++) idle();
            // The reset makes sure the dialog found next is the one raised by save.
            org.robolectric.shadows.ShadowAlertDialog.reset();
            form.findViewById(R.id.member_binding_save_button).performClick();
            for (int i = 0; i < 100 && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() == null; i++) idle();
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.present_comfirm_btn).performClick();
            idle();
            // After confirming, the form finishes without starting anything else, and the main
            // screen still shows the zone.
            assertTrue(form.isFinishing());
            assertEquals(null, started());
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BrivaNorFragmentV3);
        } finally {
            shop.stop();
            AppDriver.server();
        }
    }

    /** With MemberModule on, the login keeps the member's type (VIP here), so the Member tab opens the zone with the member's data. */
    @Test
    public void withMemberModuleOnAVipMemberLoggedInOpensTheZone() throws Exception {
        // Two pairs of strings are given here: MemberModule is switched on and memberType becomes
        // VIP.
        stubserver.StubServer shop = AppDriver.variant("\"MemberModule\": false", "\"MemberModule\": true", "\"memberType\": \"Normal\"", "\"memberType\": \"VIP\"");
        try {
            // Unlike openZone, no member ID is stored (the base's @After removed it), so the
            // member tab starts the login page instead.
            MainActivity main = (MainActivity) new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
            ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
            for (int i = 0; i < 200 && bar.getChildCount() < 5; i++) idle();
            bar.getChildAt(4).performClick();
            Activity page = new AppDriver().start(started());
            // The login page is polled until its texts contain "886" before the phone number is
            // entered.
            for (int i = 0; i < 200 && !AppDriver.texts(page).toString().contains("886"); i++) idle();
            ((com.torlanix.base.views.custom.CustomInputTextLayout) page.findViewById(login.bridge.LoginResourceIds.id_et_phone)).getEditText().setText("912345678");
            page.findViewById(login.bridge.LoginResourceIds.id_btn_login).performClick();
            for (int i = 0; i < 200 && page.findViewById(R.id.login_password_input) == null; i++) idle();
            ((android.widget.EditText) page.findViewById(R.id.login_password_input)).setText("Torlanix2026");
            page.findViewById(R.id.login_password_btn).performClick();
            // Until the login page finishes, any showing dialog with a confirm button is
            // confirmed, whatever the number of dialogs.
            for (int i = 0; i < 200 && !page.isFinishing(); i++) {
                idle();
                android.app.AlertDialog present = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
                if (present != null && present.isShowing() && present.findViewById(R.id.present_comfirm_btn) != null) present.findViewById(R.id.present_comfirm_btn).performClick();
            }
            // The queue is emptied so the final check sees only what the second tap starts.
            while (started() != null) { }
            bar.getChildAt(4).performClick();
            for (int i = 0; i < 200 && withText(main.getWindow().getDecorView(), "Mei Lin") == null; i++) idle();
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BrivaNorFragmentV3);
            assertTrue(withText(main.getWindow().getDecorView(), "Mei Lin") != null);
            // started() must be null: a started binding form would appear here.
            assertEquals(null, started()); // not the binding form
        } finally {
            shop.stop();
            AppDriver.server();
        }
    }

    /** With the shop's CRM on, the zone asks for a full page of the member's promotions (not the tier's card id, 0 here, as the page size) and shows them. */
    @Test
    public void withCrmOnTheZoneShowsTheMembersPromotions() throws Exception {
        stubserver.StubServer shop = AppDriver.variant("\"PromotionList\": []", "\"PromotionList\": {\"$count\": \"pageSize\", \"$items\": [{\"PromotionId\": 601,"
                + " \"Name\": \"Members' Spring Sale\", \"StartDateTime\": {\"TimeLong\": 1765584000000}, \"EndDateTime\": {\"TimeLong\": 4102444800000}}]}");
        try {
            // openZone(true) switches CRM on only after launch, so the value stored by the welcome
            // flow does not overwrite it.
            assertTrue(await(openZone(true), "Members' Spring Sale") != null);
        } finally {
            // Removes the CRM flag that openZone(true) stored, so later tests run with the
            // server's setting.
            RuntimeEnvironment.getApplication().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE)
                    .edit().remove("com.torlanix.shopapp.iscrmenabled").commit();
            shop.stop();
            AppDriver.server();
        }
    }

    /** A tap on [code]'s card in the card manager makes it the default (the manager's toast says so). */
    private static void setDefault(Activity manager, String code) throws Exception {
        ViewGroup list = manager.findViewById(R.id.member_card_list);
        for (int i = 0; i < 200 && withText(list, code) == null; i++) idle();
        // The code text sits two levels below the card's item, whose member_card_layout is the
        // part that takes the tap.
        View card = ((View) withText(list, code).getParent().getParent()).findViewById(R.id.member_card_layout);
        // The reset lets the loop below tell this tap's toast apart from earlier ones.
        org.robolectric.shadows.ShadowToast.reset();
        card.performClick();
        // Waits up to 100 rounds for the confirming toast, which signals that the default has been
        // stored.
        for (int i = 0; i < 100 && !"Default card set.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) idle();
    }

    @Test
    public void theCardLineFollowsTheDefaultCardTheCardManagerSets() throws Exception {
        MainActivity main = openZone();
        // The zone's card line starts on TLX-0001.
        await(main, "Card TLX-0001: 300 points");
        ((View) withText(main.getWindow().getDecorView(), "Member cards").getParent()).performClick();
        Activity manager = new AppDriver().start(started());
        setDefault(manager, "TLX-0002");
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_view)).getChildAt(4).performClick();
        View line = await(main, "Card TLX-0002: 120 points");
        // The default is restored before the assertion, so a failing check still leaves TLX-0001
        // as default for other tests.
        setDefault(manager, "TLX-0001"); // back to the default the other tests expect
        assertTrue(line != null);
    }
}
