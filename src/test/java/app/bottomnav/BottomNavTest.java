package app.bottomnav;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.module.infomodule.ui.list.InfoModuleListActivity;
import com.torlanix.navigationpage.NavigationPageActivity;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;
import com.torlanix.shopapp.ShopMainFragmentV2;
import com.torlanix.views.NyBottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.telrinex.progress.MemberSessionProvider;
import app.telrinex.progress.PanelState;
import app.telrinex.progress.TradesOrderProgressViewModel;
import launch.AppDriver;
import media.MediaType;
import menu.MediaMenuItem;
import sidebarmenu.MenuItem2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bottom navigation from the app's start: the main screen shows the footer sections from the
 * stub server under its content frame, with the order-progress bar above them and Home chosen; a
 * tab opens its screen or page (favourites in the content frame, a root page), Home and back bring
 * the home page back; a content activity shows
 * the same bar with the same chosen icon.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomNavTest {

    private static final int CONTENT_FRAME = R.id.content_frame;

    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** The app's start, until the main screen's bar shows the server's sections. */
    private MainActivity start() throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        awaitSections(main);
        return (MainActivity) main;
    }

    private static void awaitSections(Activity activity) throws Exception {
        NyBottomNavigationView bar = bar(activity);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && bar.getChildCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static NyBottomNavigationView bar(Activity activity) {
        return activity.findViewById(R.id.bottom_navigation_view);
    }

    private static List<String> titles(NyBottomNavigationView bar) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return titles;
    }

    private static int selectedIndex(NyBottomNavigationView bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).isSelected()) return i;
        }
        return -1;
    }

    private static void tap(Activity activity, int tab) {
        bar(activity).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Another page in the main screen's content frame, as a route with the frame as container shows it. */
    private static void showOtherPage(MainActivity main) {
        main.getSupportFragmentManager().beginTransaction().replace(CONTENT_FRAME, new Fragment()).commit();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(CONTENT_FRAME);
    }

    @Test
    public void theMainScreenShowsTheFooterUnderItsContentWithHomeChosenAndTheOrderBarAbove() throws Exception {
        MainActivity main = start();
        NyBottomNavigationView bar = bar(main);
        assertEquals(Arrays.asList("Home", "Categories", "Best Sellers", "Cart", "Member", "Wallet", "Favourites"), titles(bar));
        assertEquals(0, selectedIndex(bar));
        ViewGroup root = main.findViewById(R.id.main_root);
        View holder = main.findViewById(R.id.trades_order_progress_holder);
        assertTrue(root.indexOfChild(main.findViewById(CONTENT_FRAME)) < root.indexOfChild(holder));
        assertEquals(root.indexOfChild(holder) + 1, root.indexOfChild(bar));

        // The member's order from the server shows in the bar; taps expand and collapse it.
        awaitOrderBar(main, View.VISIBLE);
        assertEquals("Your order is on its way", ((TextView) main.findViewById(R.id.title_view)).getText().toString());
        main.findViewById(R.id.expand_click_region).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.details_view).getVisibility());
        main.findViewById(R.id.collapse_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.details_view).getVisibility());

        // Loads of the order: none in progress hides the bar; a new one is shown by the main screen.
        TradesOrderProgressViewModel orders = new ViewModelProvider(main).get(TradesOrderProgressViewModel.class);
        orders.getOrderStateEvent().getValue().setValue(new MemberSessionProvider(PanelState.Dismiss, false));
        awaitOrderBar(main, View.GONE);
        orders.getOrderStateEvent().getValue().setValue(new MemberSessionProvider(PanelState.Collapse, false));
        awaitOrderBar(main, View.VISIBLE);
    }

    private static void awaitOrderBar(Activity activity, int visibility) throws Exception {
        View orderBar = activity.findViewById(R.id.progress_container);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && orderBar.getVisibility() != visibility) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(visibility, orderBar.getVisibility());
    }

    @Test
    public void aTabOpensItsScreenAndHomeOrBackBringsTheHomePageBack() throws Exception {
        MainActivity main = start();
        nextStarted();

        // Best Sellers: the ranking opens on its own screen, the tab is chosen.
        tap(main, 2);
        Intent ranking = nextStarted();
        assertNotNull("the Best Sellers tab opened nothing", ranking);
        assertEquals(ContentFragmentHolderActivity.class.getName(), ranking.getComponent().getClassName());
        RouteMeta meta = ranking.getParcelableExtra(ContentFragmentHolderActivity.EXTRA_ROUTE_META);
        assertEquals("com.torlanix.base.router.args.HotSaleRankingActivity", meta.getKey());
        assertEquals(2, selectedIndex(bar(main)));
        assertTrue(content(main) instanceof ShopMainFragmentV2);
        // Back on the main screen, which still shows the home page, Home is chosen again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals(0, selectedIndex(bar(main)));

        // Categories opens the category menu.
        tap(main, 1);
        assertEquals(NavigationPageActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, selectedIndex(bar(main)));

        // From another page, Home shows the home page in place and opens no screen.
        showOtherPage(main);
        tap(main, 0);
        assertTrue(content(main) instanceof ShopMainFragmentV2);
        assertNull(nextStarted());
        assertEquals(0, selectedIndex(bar(main)));

        // From another page, back returns to the home page and its tab.
        tap(main, 3);
        showOtherPage(main);
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(main) instanceof ShopMainFragmentV2);
        assertEquals(0, selectedIndex(bar(main)));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theMemberZoneTabCallsItsRouteAndTheMainScreenCarriesOn() throws Exception {
        MainActivity main = start();
        nextStarted();
        ShadowLog.clear();
        tap(main, 4);
        // The member zone's route asks a guest to log in first (its screen is not in the build yet).
        assertEquals(com.torlanix.module.login.LoginMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(content(main) instanceof ShopMainFragmentV2);
        assertEquals(4, selectedIndex(bar(main)));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theFavouritesTabShowsTheFavouritesAsARootPageOfTheMainScreen() throws Exception {
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0);
        prefs.edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        try {
            MainActivity main = start();
            tap(main, 6);
            assertTrue(content(main) instanceof com.torlanix.trace.pager.TraceListTabFragment);
            assertEquals(6, selectedIndex(bar(main)));
            // A root page: back asks to press again and keeps the favourites and their tab.
            main.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(main.getString(R.string.leaving_app), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertTrue(content(main) instanceof com.torlanix.trace.pager.TraceListTabFragment);
            assertEquals(6, selectedIndex(bar(main)));
        } finally {
            prefs.edit().remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
        }
    }

    @Test
    public void aContentScreenShowsTheSameBarAndATapKeepsTheChoiceForEveryBar() throws Exception {
        MainActivity main = start();
        MenuItem2 entry = new MediaMenuItem(MediaType.Article);
        RouteMeta route = Router.build(entry.getNavigateName());
        route.getArgs().putAll(entry.getBundle());
        route.routeWithCallback(main, null);
        Activity list = driver.start(nextStarted());
        assertEquals(InfoModuleListActivity.class, list.getClass());
        awaitSections(list);
        NyBottomNavigationView bar = bar(list);
        assertEquals(Arrays.asList("Home", "Categories", "Best Sellers", "Cart", "Member", "Wallet", "Favourites"), titles(bar));
        assertEquals(0, selectedIndex(bar));

        // Home on a content screen routes to the main screen.
        tap(list, 0);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A tap on the icon itself routes too and moves the choice, which the main screen's bar shows.
        ((ViewGroup) bar.getChildAt(3)).getChildAt(0).performClick();
        assertEquals(3, selectedIndex(bar));
        bar(main).updateSection(bar(main).getSections().get(3));
        assertEquals(3, selectedIndex(bar(main)));

        // Back pops the content's back stack and keeps the screen.
        FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager();
        Fragment shown = fragments.findFragmentById(CONTENT_FRAME);
        fragments.beginTransaction().replace(CONTENT_FRAME, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.activity.ComponentActivity) list).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fragments.getBackStackEntryCount());
        assertFalse(list.isFinishing());
        assertTrue(fragments.findFragmentById(CONTENT_FRAME) == shown);
    }
}
