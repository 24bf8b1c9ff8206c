/*
 * Runs the whole app from its launcher intent to the main screen, starts the side menu activity,
 * finds an entry by its visible text, clicks it, and checks the intent it started or the screen
 * that intent opens. Every activity that tap or open starts is recorded in started, so restore can
 * finish it, log the member out and put back the side bar's scroll values saved in keep. Tests
 * that need other server data start a variant stub server and call AppDriver.server() again in a
 * finally block, so later tests see the default data. Each polling loop sleeps briefly and then
 * advances the main looper, because the server answers on its own thread.
 */
package com.torlanix.navigationpage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.invitecode.InviteCodeFragment;
import com.torlanix.module.infomodule.ui.list.InfoModuleListActivity;
import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment;
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment;
import com.torlanix.reward.RewardPointListFragment;
import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.web.FanPageWebFragment;
import com.torlanix.web.WebViewContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.price.format.CurrencyProvider;
import app.shopconfig.AppConfig;
import app.sidebar.ExpandedPositions;
import launch.AppDriver;
import locale.LanguagePreferences;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The side menu's own pages, each opened from the app's start by a tap on its entry:
 * about the shop, the shop QR code, the shop information, settings, currency, the fan page as a
 * web page and the online customer service.
 */
@RunWith(RobolectricTestRunner.class)
public class SideMenuPagesTest {

    /**
     * The Robolectric application, read through its shadow for started intents and used for the
     * shared preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the main screen, the side menu and every opened screen, so that restore can finish
     * each of them and no activity lives on into the next test.
     */
    private final List<Activity> started = new ArrayList<>();
    private final AppDriver driver = new AppDriver();
    /**
     * ExpandedPositions keeps these through static accessors, so opening the menu in one test
     * would leave its scroll in the next test. keep saves them and restore writes them back.
     */
    private int scrollPosition;
    private int scrollOffset;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Before
    public void keep() {
        scrollPosition = ExpandedPositions.getScrollPosition();
        scrollOffset = ExpandedPositions.getScrollOffset();
    }

    @After
    public void restore() {
        // member(0L) writes id 0, which logs the member out, so tests that call member(1001L)
        // leave no login behind.
        for (Activity activity : started) activity.finish();
        member(0L);
        ExpandedPositions.setScrollPosition(scrollPosition);
        ExpandedPositions.setScrollOffset(scrollOffset);
    }

    /**
     * Depth-first search for the first TextView whose characters equal text exactly. contentEquals
     * compares by characters, so styled text still matches. Returns null when nothing matches.
     * Callers click the match's parent, because the row rather than its title handles clicks.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A RecyclerView only binds rows that fit its laid-out height, and here it has no real size.
     * So each RecyclerView found is measured and laid out at 1080 by 8000 pixels, and its rows,
     * including those at the end, become findable. The method recurses through all groups, so
     * nested lists get the same treatment.
     */
    private static void layOutLists(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 8000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOutLists(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * The real 25 ms sleep gives the server thread time to reply. Advancing the paused main looper
     * by 50 ms of virtual time then runs the posted callbacks and delayed work. A loop of 200
     * rounds therefore sleeps for at least 5 seconds of real time before it gives up.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the app to its main screen, opens the side menu, taps [title] and returns what it started. */
    private Intent tap(String title) throws Exception {
        started.add(driver.run(AppDriver.launcherIntent(null), 1000, 30000));
        // The side menu is started by its class, not through the main screen's toolbar icon.
        Activity side = driver.start(new Intent(app, NavigationPageActivity.class));
        started.add(side);
        RecyclerView list = side.findViewById(R.id.sidebar_list);
        View entry = null;
        // The list is laid out only once its adapter has items. The loop ends as soon as the title
        // is found, or after 200 rounds.
        for (int i = 0; i < 200 && entry == null; i++) {
            idle();
            // A screen tall enough for every entry, the about section at the end too.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) layOutLists(list);
            entry = findText(list, title);
        }
        // The failure message lists every text on the menu screen, which shows what did load.
        assertNotNull(AppDriver.texts(side).toString(), entry);
        ((View) entry.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("\"" + title + "\" opened nothing", opened);
        return opened;
    }

    /** Taps [title] and starts the holder of the fragment it opens. */
    private Activity open(String title) throws Exception {
        Intent opened = tap(title);
        // open only accepts entries that lead to the fragment holder activity. Entries that open a
        // web view or another activity are checked through tap alone.
        assertEquals(ContentFragmentHolderActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = driver.start(opened);
        started.add(screen);
        return screen;
    }

    /**
     * Checks the target class and the URL packed into the WebActivityArgs extras.
     */
    private static void assertWebView(String url, Intent intent) {
        assertEquals(WebViewContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, WebActivityArgs.fromBundle(intent.getExtras()).getUrl());
    }

    @Test
    public void aboutTheShopOpensTheShopsPageInTheWebView() throws Exception {
        assertWebView(AppConfig.webHost(), tap("About the shop"));
    }

    @Test
    public void shopQrCodeShowsTheShopsLinkAndSharesIt() throws Exception {
        Activity screen = open("Shop QR code");
        assertNotNull(((ImageView) screen.findViewById(R.id.share_badge_qr)).getDrawable());
        assertEquals(AppConfig.webHost(), ((TextView) screen.findViewById(R.id.share_badge_link)).getText().toString());
        screen.findViewById(R.id.share_badge_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent inside EXTRA_INTENT, and that intent holds
        // the shared link text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConfig.webHost(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutUsShowsTheServersShopInformationAndAPhoneEntryOpensTheDialler() throws Exception {
        Activity screen = open("About us");
        LinearLayout services = screen.findViewById(R.id.shop_info_services);
        // The services list is filled only after the server's shop information arrives, so the
        // test polls until it has rows. The first row must start a dial intent and the second a
        // mail intent.
        for (int i = 0; i < 200 && services.getChildCount() == 0; i++) idle();
        assertEquals("Torlanix Shop Taipei", ((TextView) screen.findViewById(R.id.shop_info_name)).getText().toString());
        assertEquals(2, services.getChildCount());
        services.getChildAt(0).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+886-2-2700-0000", dial.getDataString());
        services.getChildAt(1).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:service@torlanix-shop.test", mail.getDataString());
    }

    @Test
    public void settingsShowThePushSwitchesAndAChangeIsSaved() throws Exception {
        Activity screen = open("Settings");
        LinearLayout switches = screen.findViewById(R.id.settings_push_list);
        // The four push switches are built from the server's reply, so the test waits for them
        // before counting.
        for (int i = 0; i < 200 && switches.getChildCount() == 0; i++) idle();
        assertEquals(4, switches.getChildCount());
        assertTrue(AppDriver.texts(screen).toString(), AppDriver.texts(screen).containsAll(
                Arrays.asList("Order updates", "Sales and promotions", "Coupons", "Member news")));
        assertEquals("App version 4.0.0", ((TextView) screen.findViewById(R.id.settings_version)).getText().toString());

        // The request count is taken before the click, so only requests made after it are searched
        // for the save.
        int before = AppDriver.server().requests().size();
        ((android.widget.Switch) findText(switches, "Sales and promotions")).performClick();
        boolean saved = false;
        for (int i = 0; i < 200 && !saved; i++) {
            idle();
            List<String> requests = AppDriver.server().requests();
            // Because of the |=, a match found in any round keeps saved true. The loop then stops.
            for (String r : requests.subList(before, requests.size())) saved |= r.startsWith("POST /webapi/AppNotification/UpdateNotifyProfile");
        }
        assertTrue(AppDriver.server().requests().toString(), saved);
    }

    @Test
    public void aCurrencyChoiceIsStoredWherePricesReadItAndTheHomePagePricesFollow() throws Exception {
        Activity screen = open("Currency");
        RadioGroup group = screen.findViewById(R.id.switch_currency_group);
        assertEquals("TWD (NT$)", ((TextView) group.findViewById(group.getCheckedRadioButtonId())).getText().toString());
        findText(group, "USD (US$)").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The choice must appear both in the stored preference and in what CurrencyProvider
        // reports for prices.
        assertEquals("USD", new LanguagePreferences(app).getPreferredCurrency());
        assertEquals("USD", new CurrencyProvider(app).currentCurrency());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The flag is tested as a bit within the flags, so other flags on the restart intent don't
        // matter.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity main = driver.run(restart, 1000, 30000);
        started.add(main);
        // The home page's product cards now write their prices in US dollars.
        List<String> texts = new ArrayList<>();
        // Each round lays out the whole window, so the home page's lists bind their product cards.
        // Polling stops once the dollar price appears, or after 100 rounds.
        for (int i = 0; i < 100 && !texts.contains("US$39.68"); i++) {
            idle();
            layOutLists(main.getWindow().getDecorView());
            texts = AppDriver.texts(main);
        }
        assertTrue(texts.toString(), texts.contains("US$39.68") && !texts.contains("NT$1280"));
    }

    /** The currency page's close (ClickHandler's kind 5) leaves the page. */
    @Test
    public void theCurrencyPagesCloseLeavesIt() throws Exception {
        Activity screen = open("Currency");
        screen.findViewById(R.id.switch_currency_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** The fan page as a web page when the server's settings say so (the page id is the server's too). */
    @Test
    public void fanPageWebEntryOpensTheFanPageInTheWebViewFragment() throws Exception {
        // The variant server gets pairs of texts for its settings. The finally block stops it and
        // calls AppDriver.server() again whether or not the assertions passed.
        StubServer shop = AppDriver.variant("\"FacebookPage.useWeb\": false", "\"FacebookPage.useWeb\": true");
        try {
            Activity screen = open("Fan page");
            FanPageWebFragment fragment = (FanPageWebFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                    .findFragmentById(R.id.content_frame);
            assertEquals("https://www.facebook.com/104233", fragment.getStartUrl());
        } finally {
            shop.stop();
            AppDriver.server();
        }
    }

    /** A module that the server turns off is off at the next start: its entry is gone, the others stay; so are its product settings. */
    @Test
    public void aModuleTheServerTurnsOffHasNoEntryAtTheNextStart() throws Exception {
        StubServer shop = AppDriver.variant("\"Article\": true", "\"Article\": false",
                "\"IsEnableBackInStockAlert\": false", "\"IsEnableBackInStockAlert\": true");
        try {
            // Tapping an entry that stays visible proves the menu has loaded, which makes the
            // missing "Articles" a real absence. The last started activity is the side menu.
            tap("Albums");
            assertFalse(AppDriver.texts(started.get(started.size() - 1)).contains("Articles"));
            // The default is true, so a key that was never stored also fails the check.
            assertFalse(app.getSharedPreferences("com.torlanix.shopmodules", Context.MODE_PRIVATE).getBoolean("Article", true));
            assertTrue(new app.shopconfig.ProductSettings(app).isEnableBackInStockAlert());
        } finally {
            shop.stop();
            AppDriver.server();
        }
    }

    /** The server's media, store and invite modules give their entries, each opening its page. */
    @Test
    public void theServersModulesEntriesOpenTheirPages() throws Exception {
        Intent articles = tap("Articles");
        assertEquals(InfoModuleListActivity.class.getName(), articles.getComponent().getClassName());
        // The articles entry starts the list activity directly, with the module type passed as an
        // extra, rather than going through the fragment holder.
        assertEquals("Article", articles.getStringExtra(InfoModuleListFragment.ARG_TYPE));
        assertTrue(fragmentOf(open("Our stores")) instanceof O2OLocationListFragment);
        // The invite-code entry is opened after the login is stored. open relaunches the app, so
        // the new session is read.
        member(1001L);
        assertTrue(fragmentOf(open("Enter an invite code")) instanceof InviteCodeFragment);
    }

    /** Logs member [id] in (0: logs out). */
    private void member(long id) {
        // commit() writes synchronously, so the next launch sees the id at once.
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, id).commit();
    }

    /**
     * Returns whatever fragment sits in content_frame, or null when there is none.
     */
    private static Object fragmentOf(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void customerServiceShowsTheServersCodeAndOpensTheOnlinePage() throws Exception {
        assertWebView(AppConfig.webHost() + "/OnlineCRM/crm21", tap("Customer service"));
    }

    @Test
    public void rewardPointsEntryOpensTheMembersRewardPoints() throws Exception {
        // The server's LocationWizard module shows the entry; its RewardPointListFragment hosts the reward point tabs (members only).
        member(1001L);
        Activity screen = open("Reward points");
        assertTrue(fragmentOf(screen) instanceof RewardPointListFragment);
        List<String> texts = AppDriver.texts(screen);
        // The balance and the tab entries come from the server, so the test polls the texts until
        // the last one appears, for at most 200 rounds.
        for (int i = 0; i < 200 && !texts.contains("300 points"); i++) {
            idle();
            texts = AppDriver.texts(screen);
        }
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("My points: 350", "100 points", "300 points")));
    }
}
