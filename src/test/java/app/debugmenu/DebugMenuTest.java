/*
 * Drives the debug menu through Robolectric. Each test sets or clears the application's debuggable
 * flag, starts the app on its main screen against the shared stub server, long-presses the toolbar
 * and then walks the list dialogs by row title. The helpers openMenu, tap and titles take dialogs
 * from ShadowDialog's latest dialog and run the main looper after each click, so posted work and
 * the next dialog exist before the asserts. Tests then read back what an entry wrote: switches and
 * stores through their own classes, toasts, started activities and the configured backend domain.
 * The design-cloud holder is process-wide, so it is reset after every test.
 */
package app.debugmenu;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.torlanix.MainActivity;
import com.torlanix.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.debugflag.DebugFlagStore;
import app.prefs.NavigationSettings;
import app.shopconfig.FooterSettings;
import debug.ShopHomePageArrangeActivty;
import launch.AppDriver;
import quasatra.QuasaTraHolder;
import quasatra.QuasaTraSwitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The debug menu, opened from the main screen's toolbar (long press, debug mode only) after the
 * app's start against the stub server, and the dialog buttons that hand the user's choice to an
 * entry.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

    /**
     * Runs the app from its launcher intent; JUnit makes a new test instance for each test, so
     * each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        // Called once for the class before any test, so the app start in mainScreen has a server
        // to talk to.
        AppDriver.server();
    }

    @After
    public void forgetDesignCloudApp() {
        // QuasaTraHolder.INSTANCE outlives a single test, and the DC switch test sets its app, so
        // clearing it here keeps that state out of later tests.
        QuasaTraHolder.INSTANCE.setApp(null);
    }

    private static void setDebugMode(boolean on) {
        // The tests show the toolbar long press opens the menu only while FLAG_DEBUGGABLE is set
        // on this running application's info.
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // |= sets only that bit and &= ~ clears only that bit, so the application's other flags
        // keep their values.
        if (on) info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        else info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    private MainActivity mainScreen() throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        // The launch must settle on MainActivity; this check fails with a clear message where the
        // cast below would only throw.
        assertEquals(MainActivity.class, main.getClass());
        return (MainActivity) main;
    }

    /** Long-presses the main screen's toolbar and returns the debug menu it opened. */
    private static AlertDialog openMenu(MainActivity main) {
        // performLongClick returns true only when a long-click listener consumed the press, so
        // this also proves the listener is attached; idle then lets the dialog show.
        assertTrue(main.<Toolbar>findViewById(R.id.main_toolbar).performLongClick());
        idle();
        // The menu is taken as the most recently shown dialog, so nothing else may open a dialog
        // between the long press and this line.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return menu;
    }

    private static List<String> titles(AlertDialog list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getListView().getAdapter();
        // Each row's title is its adapter item's toString, so titles compare as plain strings; an
        // empty adapter gives an empty list.
        for (int i = 0; i < adapter.getCount(); i++) out.add(adapter.getItem(i).toString());
        return out;
    }

    /** Taps the row titled [title] of a list dialog and returns the dialog shown next, if any. */
    private static AlertDialog tap(AlertDialog list, String title) {
        // indexOf finds the first row with an equal title; a missing title fails with the full
        // list in the message instead of clicking position -1.
        int position = titles(list).indexOf(title);
        if (position < 0) fail(title + " is not in " + titles(list));
        ListView view = list.getListView();
        // A null view with the position as id still fires the list's item-click listener, as a
        // real tap would.
        view.performItemClick(null, position, position);
        idle();
        // Picking any entry closes its list; a list still showing after the click fails here.
        assertFalse(list.isShowing());
        // If the latest dialog is still this list, the entry opened no dialog and null is
        // returned; otherwise the new one, such as a submenu or a confirm box, is returned.
        return ShadowDialog.getLatestDialog() == list ? null : (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, so the work a click posts and any
        // dialog it shows are done before the next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inDebugModeTheToolbarOpensTheMenuAndTheDcSwitchTurnsOnWhatTheWelcomeFlowReads() throws Exception {
        setDebugMode(true);
        MainActivity main = mainScreen();
        Application app = RuntimeEnvironment.getApplication();
        // The switch starts off, so the true read after the confirm can only come from the
        // positive button.
        assertFalse(new QuasaTraSwitch(app).isEnable());

        AlertDialog menu = openMenu(main);
        // With debug mode on the menu lists 13 entries; without it, the next test finds only one.
        assertEquals(13, titles(menu).size());
        AlertDialog ask = tap(menu, "DC 測試開關");
        // The confirm dialog's message repeats the entry's title.
        assertEquals("DC 測試開關", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // The welcome flow sets the design-cloud SDK up when this switch reads true.
        assertTrue(new QuasaTraSwitch(app).isEnable());
        assertNotNull(QuasaTraHolder.INSTANCE.getApp());
        // The confirm also shows a toast and restarts MainActivity; FLAG_ACTIVITY_CLEAR_TOP is
        // checked by masking that single bit out of the intent's flags.
        assertEquals("已開啟", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void withoutDebugModeTheToolbarOpensNothingAndTheMenuHoldsOnlyTheFirstSubmenu() throws Exception {
        setDebugMode(false);
        MainActivity main = mainScreen();

        // Without the debuggable flag the long press is not consumed, so no menu opens.
        assertFalse(main.<Toolbar>findViewById(R.id.main_toolbar).performLongClick());
        List<String> titles = new ArrayList<>();
        // The menu is built directly to read its items, because the toolbar no longer opens it.
        for (DebugItem item : new DebugMenu(main).getItemsView()) titles.add(item.getTitle());
        assertEquals(List.of("我要成為火星人"), titles);
    }

    /** A submenu opens its own list; each preset action writes its language and region, the first clears only the flag. */
    @Test
    public void theMartianSubmenuActionsWriteTheDebugFlags() throws Exception {
        setDebugMode(true);
        MainActivity main = mainScreen();
        DebugFlagStore flags = new DebugFlagStore(main);

        AlertDialog submenu = tap(openMenu(main), "我要成為火星人");
        assertEquals(List.of("火星人掐掐", "我要看 KEY 值", "字串抽了沒", "哪裡有破版"), titles(submenu));
        // The preset runs at once and opens no further dialog, hence null; it sets the flag on and
        // writes the two asserted values.
        assertNull(tap(submenu, "字串抽了沒"));
        assertTrue(flags.getEnabled());
        assertEquals("xh", flags.getServerEnv());
        assertEquals("ZA", flags.getRegion());

        // The menu is reopened for each action, because every tap closes its list; this action
        // turns the flag off but leaves the env value the previous step wrote.
        tap(tap(openMenu(main), "我要成為火星人"), "火星人掐掐");
        assertFalse(flags.getEnabled());
        assertEquals("xh", flags.getServerEnv());
    }

    /** A switch's negative button turns its setting off again. */
    @Test
    public void aSwitchsCloseButtonTurnsItsSettingOff() throws Exception {
        setDebugMode(true);
        MainActivity main = mainScreen();
        NavigationSettings settings = NavigationSettings.from(main);

        // The positive button turns the switch on; the same entry, reopened, turns it off with its
        // negative button, each click followed by idle so its work runs.
        tap(openMenu(main), "購物車 P0 開關").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(settings.getShoppingCartP0());
        tap(openMenu(main), "購物車 P0 開關").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(settings.getShoppingCartP0());
    }

    /** The cookie-domain field starts at the shop's region domain; Confirm stores the edit, the reset action clears it. */
    @Test
    public void theWebViewTextEntryStoresTheCookieDomainAndTheResetClearsIt() throws Exception {
        setDebugMode(true);
        MainActivity main = mainScreen();
        FooterSettings footer = new FooterSettings(main);

        // Two taps: first the WebView submenu, then its cookie-domain entry, which opens a dialog
        // holding one text field.
        AlertDialog field = tap(tap(openMenu(main), "WebView測試設定"), "自訂 Cookie Domain");
        EditText input = findEditText(field);
        assertEquals(".shop.example", input.getText().toString());
        input.setText(".qa.shop.example");
        field.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirm stores the text exactly as typed, read back through FooterSettings.
        assertEquals(".qa.shop.example", footer.getCookieDomain());

        // The reset entry runs at once and opens no field; afterwards the cookie domain reads the
        // starting value again.
        tap(tap(openMenu(main), "WebView測試設定"), "重設新車所有設定");
        assertEquals(".shop.example", footer.getCookieDomain());
    }

    private static EditText findEditText(AlertDialog dialog) {
        List<android.view.View> found = new ArrayList<>();
        // Searches the dialog's whole view tree, from its window's decor view down.
        collectEditTexts(dialog.getWindow().getDecorView(), found);
        // Exactly one EditText must exist, so a layout with none or with two fails here instead of
        // the test editing the wrong field.
        assertEquals(1, found.size());
        return (EditText) found.get(0);
    }

    private static void collectEditTexts(android.view.View view, List<android.view.View> out) {
        // Depth-first and pre-order: a view is checked before its children, so the found views
        // follow layout order.
        if (view instanceof EditText) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectEditTexts(group.getChildAt(i), out);
        }
    }

    /** The QA environment entry shows the backend in use and points the app at the address entered. */
    @Test
    public void theQaEnvironmentEntryPointsTheAppAtTheEnteredBackend() throws Exception {
        setDebugMode(true);
        MainActivity main = mainScreen();
        // The finally block puts this property back because confirming the entry points the app at
        // another backend, and later tests need the stub host.
        String host = System.getProperty("torlanix.host");
        try {
            AlertDialog dialog = tap(openMenu(main), "qa環境切換開關");
            EditText input = findEditText(dialog);
            // The field starts with the backend in use, which is the value of the host property.
            assertEquals(host, input.getText().toString());
            input.setText("http://127.0.0.1:1");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // AppConfig.domain must return exactly the address that was typed.
            assertEquals("http://127.0.0.1:1", config.AppConfig.domain());
        } finally {
            System.setProperty("torlanix.host", host);
        }
    }

    /** The home-page layout entry opens its screen, which lists the server's home page modules in order. */
    @Test
    public void theHomePageLayoutEntryListsTheServersModulesInOrder() throws Exception {
        setDebugMode(true);
        MainActivity main = mainScreen();

        // The row is found by its string resource, so the title matches whatever text that
        // resource holds.
        tap(openMenu(main), main.getString(R.string.shop_home_page_config));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopHomePageArrangeActivty.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent; the screen is built from it and run through
        // setup here.
        ShopHomePageArrangeActivty screen = Robolectric.buildActivity(ShopHomePageArrangeActivty.class, next).setup().get();
        // The screen's content is a ListView placed as the first child of android.R.id.content.
        ListView list = (ListView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The list fills only after a server answer, so the loop polls for up to 10 seconds,
        // sleeping 20 ms and idling the looper each round, and ends early once a row exists.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && list.getAdapter().getCount() == 0) {
            Thread.sleep(20);
            idle();
        }
        // Rows are numbered from 1, and the first names the server's first module followed by an
        // opening parenthesis.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("1. HeaderA ("));
    }

    /** Low on memory, the same entry first closes the open screens and says why. */
    @Test
    public void lowOnMemoryTheHomePageLayoutEntryClosesTheOpenScreensFirst() throws Exception {
        setDebugMode(true);
        MainActivity main = mainScreen();
        ActivityManager.MemoryInfo low = new ActivityManager.MemoryInfo();
        low.lowMemory = true;
        // The shadow ActivityManager is given MemoryInfo with lowMemory set, so the app's memory
        // check reads low memory.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(low);

        tap(openMenu(main), main.getString(R.string.shop_home_page_config));

        // Low memory changes the order, not the destination: the main screen finishes and a toast
        // with the low_memory text shows, yet the layout screen still starts.
        assertTrue(main.isFinishing());
        assertEquals(main.getString(R.string.low_memory), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopHomePageArrangeActivty.class.getName(), next.getComponent().getClassName());
    }
}
