/*
 * Checks the side menu's data path against the stub server: SidebarRepo reports each sidebar
 * section to a listener and fetches the referee toggle, falling back to the stored shop modules
 * when the request fails, and NavigationPageViewModel arranges those results into its list of menu
 * items. The tests wait by polling the main looper until a result shows up, since the repo
 * delivers on it. Each test that loads a repo clears it once the results are read, and tests that
 * change a system property or preferences restore them in finally blocks so later tests see the
 * default setup.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import app.cytero.CyteRoPreferences;
import app.navigation.multilayer.NavigationPageViewModel;
import app.prefs.AnalyticsEventBuilder;
import app.prefs.PreferencesWrapper;
import app.sidebar.SidebarRepo;
import com.torlanix.data.model.activity.ActivityListData;
import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo;
import com.torlanix.data.model.cytero.CyteRoDetail;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.promotion.Promotion;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import menu.CategoryMenuItem;
import sidebarmenu.MenuItem2;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.torlanix.nineyirouter.Router;
import routing.RouteType;

/** The side menu's data: SidebarRepo loads the sidebar sections from the stub server's Android_getSidebar. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuDataTest {

    /**
     * Started once for the class, before any test loads the sidebar.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** Records the listener calls in order. */
    private static final class Recorder implements SidebarRepo.SidebarListener {
        /**
         * Callback names in arrival order; the order itself is what the first test asserts.
         */
        final List<String> calls = new ArrayList<>();
        final List<String> categories = new ArrayList<>();
        CmsSidebarInfo.Attributes attributes;
        /**
         * -1 marks a section whose callback never arrived, which a list size can never be.
         */
        int activities = -1, coupons = -1, cytero = -1;

        @Override public void onStarted() { calls.add("started"); }
        @Override public void onCyteRoDetails(ArrayList<CyteRoDetail> details) { calls.add("cytero"); cytero = details.size(); }
        @Override public void onActivities(ArrayList<ActivityListData> list) { calls.add("activities"); activities = list.size(); }
        @Override public void onCategories(ArrayList<Category> list) {
            calls.add("categories");
            for (Category c : list) categories.add(c.getName());
        }
        @Override public void onPromotions(ArrayList<Promotion> promotions) { calls.add("promotions"); }
        /**
         * Counts the entries of the coupon list's feed, not the list object itself.
         */
        @Override public void onCouponList(PhpCouponList couponList) { calls.add("coupons"); coupons = couponList.getFeed().size(); }
        @Override public void onAttributes(CmsSidebarInfo.Attributes a) { calls.add("attributes"); attributes = a; }
        /**
         * Recorded as "ended": in these runs it arrives last, after onFinished, so the tests wait
         * for it to know a load is over.
         */
        @Override public void onLoadFailed() { calls.add("ended"); }
        @Override public void onFinished() { calls.add("finished"); }
    }

    /**
     * Polls for up to 5 s: each round runs the main-looper tasks and then sleeps 10 ms. On timeout
     * it returns without failing and leaves the verdict to the assertions; the last idle delivers
     * anything posted after the condition first held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static SidebarRepo newRepo() {
        // Built the same way as the repo inside newViewModel.
        return new SidebarRepo(AnalyticsEventBuilder.get(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void sectionsOfTheServersSidebarReachTheListenerInDispatchOrder() throws Exception {
        SidebarRepo repo = newRepo();
        Recorder recorder = new Recorder();
        repo.loadSidebar(recorder);
        // Waiting on "ended" rather than "finished" makes sure every callback has landed before
        // the list is compared.
        await(() -> recorder.calls.contains("ended"));
        repo.clear();

        // no promotions in the query; onFinished once every section of the first state is out
        assertEquals(List.of("started", "attributes", "cytero", "coupons", "activities", "categories", "finished", "ended"), recorder.calls);
        assertEquals(List.of("New Arrivals", "Women's Apparel", "Home & Kitchen"), recorder.categories);
        assertEquals("Quick Links", recorder.attributes.getCustomLinkListMenu().getTitle().getText());
        assertEquals(Boolean.TRUE, recorder.attributes.getCustomLinkListMenuSwitch().isTurnOn());
        assertEquals("Events", recorder.attributes.getActivityMenu().getTitle());
        // Two activities, two coupons and two cytero details in the stub server's answer.
        assertEquals(2, recorder.activities);
        assertEquals(2, recorder.coupons);
        assertEquals(2, recorder.cytero);
        // The stub server logs GraphQL operations by name, which shows the sections came from its
        // Android_getSidebar.
        assertTrue(AppDriver.server().requests().contains("GRAPHQL Android_getSidebar"));
    }

    /** Each section reaches the listeners at most once per repo: a second load hands out nothing. */
    @Test
    public void aSecondLoadOnTheSameRepoDeliversNoSectionAgain() throws Exception {
        SidebarRepo repo = newRepo();
        Recorder first = new Recorder();
        repo.loadSidebar(first);
        await(() -> first.calls.contains("ended"));

        Recorder second = new Recorder();
        stubserver.StubServer server = AppDriver.server();
        // No section callback will arrive to wait on, so the test waits for the second load's new
        // request instead.
        int before = server.requests().size();
        repo.loadSidebar(second);
        await(() -> server.requests().size() > before);
        // The extra sleep and idle give any late delivery time to reach the listener before the
        // check.
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        repo.clear();

        // Only onStarted arrives, even though the server was asked again.
        assertEquals(List.of("started"), second.calls);
    }

    /** The referee toggle comes from the remote config; a failed request falls back to the Referee module setting. */
    @Test
    public void refereeToggleFollowsRemoteConfigAndFallsBackToTheModuleSetting() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SidebarRepo repo = newRepo();
        AtomicReference<Boolean> remote = new AtomicReference<>();
        // The method reference stores whatever the callback passes; null still means no answer
        // yet.
        repo.getRefereeToggle(remote::set);
        await(() -> remote.get() != null);
        assertEquals(Boolean.TRUE, remote.get());

        String host = System.getProperty("torlanix.host");
        // Points the host setting at port 1 on localhost, so the remote config request cannot
        // reach the stub server and the fallback path is used.
        System.setProperty("torlanix.host", "http://127.0.0.1:1");
        try {
            AtomicReference<Boolean> fallback = new AtomicReference<>();
            repo.getRefereeToggle(fallback::set);
            await(() -> fallback.get() != null);
            // no module list stored: the Referee module counts as off
            assertFalse(fallback.get());

            // Setting the Referee key in the shop modules file turns the fallback answer to true.
            context.getSharedPreferences("com.torlanix.shopmodules", Context.MODE_PRIVATE).edit().putBoolean("Referee", true).commit();
            AtomicReference<Boolean> enabled = new AtomicReference<>();
            repo.getRefereeToggle(enabled::set);
            await(() -> enabled.get() != null);
            assertTrue(enabled.get());
        } finally {
            // Restores the host so later tests reach the stub server, and clears the module
            // settings this test wrote.
            System.setProperty("torlanix.host", host);
            context.getSharedPreferences("com.torlanix.shopmodules", Context.MODE_PRIVATE).edit().clear().commit();
            repo.clear();
        }
    }

    private static NavigationPageViewModel newViewModel() {
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsEventBuilder pxPrefs = AnalyticsEventBuilder.get(context);
        // One analytics builder is shared by the view model and its repo.
        return new NavigationPageViewModel(new SidebarRepo(pxPrefs), new CyteRoPreferences(context), new PreferencesWrapper(context), pxPrefs);
    }

    /**
     * The menu labels in list order; items without a title give empty strings.
     */
    private static List<String> titles(NavigationPageViewModel vm) {
        List<String> titles = new ArrayList<>();
        for (MenuItem2 item : vm.getMenuItems().getValue()) titles.add(item.getSideBarTitle());
        return titles;
    }

    /**
     * True once a CategoryMenuItem is in the list, meaning the server's categories have been
     * merged into the menu.
     */
    private static boolean hasCategories(NavigationPageViewModel vm) {
        for (MenuItem2 item : vm.getMenuItems().getValue()) if (item instanceof CategoryMenuItem) return true;
        return false;
    }

    /** The view model lays the server's sections into the base menu: activities on top, categories and custom links at the category slot. */
    @Test
    public void viewModelBuildsTheMenuSectionsFromTheServersSidebar() throws Exception {
        NavigationPageViewModel vm = newViewModel();
        vm.loadSidebar(false, false);
        // Categories and referee info arrive separately, so the wait needs both.
        await(() -> hasCategories(vm) && vm.getRefereeInfo().getValue() != null);

        // Sixteen entries: server activities near the top, server categories and the custom links
        // where the categories go, then the fixed rows.
        assertEquals(List.of("", "Happening at Torlanix Shop", "Events", "",
                "New Arrivals", "Women's Apparel", "Home & Kitchen",
                "Quick Links", "Shipping Info", "Member Benefits", "Coupons",
                "About", "About the shop", "Shop QR code", "About us", "Settings"), titles(vm));
        // Index 2 is the "Events" item; its next list holds the server's activities.
        MenuItem2 events = vm.getMenuItems().getValue().get(2);
        assertEquals("Year-End Sale: up to 50% off", events.getNextList().get(0).getSideBarTitle());
        assertEquals("com.torlanix.activity.ActivityDetailActivity", events.getNextList().get(0).getNavigateName());
        // the referee toggle of the remote config led to the member's referee check
        assertEquals("API0001", vm.getRefereeInfo().getValue().getReturnCode());
        assertEquals(Boolean.FALSE, vm.getRefereeInfo().getValue().getData());
    }

    /** A server category without sub-categories opens its sale page list by route key, with its id. */
    @Test
    public void aCategoryWithoutSubCategoriesOpensItsSalePageListRoute() throws Exception {
        NavigationPageViewModel vm = newViewModel();
        vm.loadSidebar(false, false);
        await(() -> hasCategories(vm));

        MenuItem2 home = null;
        for (MenuItem2 item : vm.getMenuItems().getValue()) if ("Home & Kitchen".equals(item.getSideBarTitle())) home = item;
        assertEquals("com.torlanix.base.router.args.TelreMexFragment", home.getNavigateName());
        // The category's server id, 103, travels in the item's bundle under the category id key.
        assertEquals(103, home.getBundle().getInt("com.torlanix.extra.categoryId"));
        // The navigate name is a registered route key that the router resolves to a fragment
        // route.
        assertEquals(RouteType.FRAGMENT, Router.build(home.getNavigateName()).getType());
    }

    /** The invite-code entry (with its section) shows only while the MGO switch is on. */
    @Test
    public void inviteCodeEntryFollowsTheMgoSwitch() {
        Context context = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = context.getSharedPreferences("com.torlanix.invitecode.InviteCodeSharedPrefs", Context.MODE_PRIVATE);
        NavigationPageViewModel vm = newViewModel();
        try {
            vm.reload(false, false);
            // With no MGO switch stored, the invite-code entry is absent.
            assertFalse(titles(vm).contains("Enter an invite code"));

            // The switch is written to the invite-code preferences file, which a reload reads
            // again.
            prefs.edit().putBoolean("com.torlanix.invitecode.InviteCodeSharedPrefs.isMGOEnabled", true).commit();
            vm.reload(false, true);
            List<String> titles = titles(vm);
            // The entry comes straight after the "Invite friends" header, and "About" follows it.
            int header = titles.indexOf("Invite friends");
            assertEquals("Enter an invite code", titles.get(header + 1));
            assertEquals("About", titles.get(header + 2));
            // language and currency entries come last, each only when offered
            assertEquals("Currency", titles.get(titles.size() - 1));
            assertFalse(titles.contains("Language"));
        } finally {
            // Clears the switch so later tests start with it off.
            prefs.edit().clear().commit();
        }
    }
}
