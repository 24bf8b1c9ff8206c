package com.torlanix.navigationpage.multilayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.callbacks.AppContextHolder;
import com.torlanix.MainActivity;
import com.torlanix.navigationpage.NavigationPageActivity;
import launch.AppDriver;
import navdata.NavigationTarget;
import navitem.NavigationListItem;
import navstate.NavigationState;
import sidebarmenu.MenuItem2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The multilayer side menu: with the shop's multi_layer_navigation setting on, the main screen's
 * menu icon opens it with the server's sections, a section shows its entries and a tap on an
 * entry opens it; then how the classic menu's rows become the two layers.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiLayerNavigationTest {

    /** Before the Application is created, since it reads the host setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private Context appContext;

    @After
    public void restoreContext() {
        if (appContext != null) AppContextHolder.context = appContext;
    }

    /** The app's context with the multi_layer_navigation bool resource turned on. */
    private static Context withMultiLayerOn(Context base) {
        Resources baseResources = base.getResources();
        @SuppressWarnings("deprecation")
        Resources resources = new Resources(baseResources.getAssets(), baseResources.getDisplayMetrics(), baseResources.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                return id == com.torlanix.R.bool.multi_layer_navigation || super.getBoolean(id);
            }
        };
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = composeRoot(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The tappable rows the Compose screen shows, by their text. */
    private static Map<String, SemanticsNode> rows(Activity activity) {
        Map<String, SemanticsNode> out = new LinkedHashMap<>();
        RootForTest root = composeRoot(activity.getWindow().getDecorView());
        if (root != null) collect(root.getSemanticsOwner().getRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, Map<String, SemanticsNode> out) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && config.contains(SemanticsProperties.INSTANCE.getText())) {
            List<AnnotatedString> texts = config.get(SemanticsProperties.INSTANCE.getText());
            out.put(texts.get(0).getText(), node);
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /**
     * Runs the main looper a little. Like Compose's own test rule when it waits for idle, it hands
     * the state changes to the composition and then measures and lays out the Compose root
     * (Compose's global snapshot manager and the layout pass otherwise wait for frames).
     */
    private static void idle(Activity activity) {
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RootForTest root = composeRoot(activity.getWindow().getDecorView());
        if (root != null) root.measureAndLayoutForTest();
    }

    private static Map<String, SemanticsNode> waitForRows(Activity activity, String... titles) throws InterruptedException {
        Map<String, SemanticsNode> rows = rows(activity);
        for (int i = 0; i < 200 && !rows.keySet().containsAll(Arrays.asList(titles)); i++) {
            Thread.sleep(25); // the server answers on its own thread, in real time
            idle(activity);
            rows = rows(activity);
        }
        return rows;
    }

    private static void tap(Activity activity, SemanticsNode node) {
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle(activity);
    }

    /** Starts the app with multi_layer_navigation on and opens the side menu from the main screen's menu icon. */
    private Activity openMultiLayerMenu() throws Exception {
        AppDriver driver = new AppDriver();
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        appContext = AppContextHolder.context;
        AppContextHolder.context = withMultiLayerOn(appContext);

        Toolbar toolbar = main.findViewById(com.torlanix.R.id.main_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the menu icon opened nothing", opened);
        assertEquals(NavigationPageActivity.class.getName(), opened.getComponent().getClassName());
        return driver.start(opened);
    }

    @Test
    public void menuIconOpensTheMultiLayerMenuWithTheServersSectionsAndATapOpensTheEntry() throws Exception {
        Activity side = openMultiLayerMenu();
        Map<String, SemanticsNode> rows = waitForRows(side, "New Arrivals", "Women's Apparel", "Quick Links");
        assertTrue(rows.keySet().toString(), rows.keySet().containsAll(Arrays.asList("New Arrivals", "Women's Apparel", "Quick Links")));

        tap(side, rows.get("Women's Apparel"));
        rows = waitForRows(side, "Tops");
        assertTrue(rows.keySet().toString(), rows.keySet().containsAll(Arrays.asList("Tops", "Dresses", "Outerwear")));

        tap(side, rows.get("Quick Links"));
        rows = waitForRows(side, "Shipping Info");
        tap(side, rows.get("Shipping Info"));
        // The tap also sends the side bar's analytics event (view type SideBar).
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("type=SideBar")));
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the entry opened nothing", link);
        assertTrue(String.valueOf(link.getExtras()), String.valueOf(link.getExtras()).contains("/v2/Official/ShippingInfo"));
        side.finish();
    }

    /**
     * The menu's own view model asks the server for the shop's referee setting (no login needed)
     * and then whether the member has a referee (yes): the referee row shows with its toggle on. A
     * tap on share shortens the shop's link on the server and shares the short link.
     */
    @Test
    public void theRefereeToggleShowsTheServersStateAndShareSendsTheShortLink() throws Exception {
        Activity side = openMultiLayerMenu();
        View section = side.findViewById(com.torlanix.R.id.multilayer_section);
        for (int i = 0; i < 200 && section.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            idle(side);
        }
        assertEquals(View.VISIBLE, section.getVisibility());
        assertTrue(((CompoundButton) side.findViewById(com.torlanix.R.id.multilayer_referee_toggle)).isChecked());
        assertTrue(AppDriver.server().requests().contains("GET /webapi/Referee/GetLocationRefereeSetting/" + RuntimeEnvironment.getApplication().getResources().getInteger(com.torlanix.R.integer.shop_id)));

        side.findViewById(com.torlanix.R.id.multilayer_refresh).performClick();
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("screen=MultiLayerNavigationFragment")));
        side.findViewById(com.torlanix.R.id.multilayer_share).performClick();
        Intent chooser = null;
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(25);
            idle(side);
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("share opened nothing", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://shop.torlanix.test/s/tlx7Kq2", send.getStringExtra(Intent.EXTRA_TEXT));
        // The close button (click.FragmentClickListener type 1) leaves the menu.
        side.findViewById(com.torlanix.R.id.multilayer_close).performClick();
        idle(side);
        assertTrue(side.isFinishing());
    }

    /** A row as the server's side bar data gives it. */
    private static final class Row extends MenuItem2 {
        final int type;
        final String title;
        final String name;
        final List<MenuItem2> next;

        Row(int type, String title, String name, MenuItem2... next) {
            this.type = type;
            this.title = title;
            this.name = name;
            this.next = next.length == 0 ? null : new ArrayList<>(Arrays.asList(next));
        }

        @Override public int getViewType() { return type; }
        @NonNull @Override public String getSideBarTitle() { return title; }
        @Override public String getNavigateName() { return name; }
        @Override public Bundle getBundle() { return null; }
        @Override public List<MenuItem2> getNextList() { return next; }
    }

    private static List<String> titles(List<NavigationListItem> items) {
        List<String> out = new ArrayList<>();
        for (NavigationListItem item : items) out.add(item.getTitle());
        return out;
    }

    private static final List<MenuItem2> MENU = Arrays.asList(
            new Row(MenuItem2.TYPE_TOP, "", null),
            new Row(MenuItem2.TYPE_ITEM, "Language", "SwitchLang"),
            new Row(MenuItem2.TYPE_SECTION_HEADER, "Store", null),
            new Row(MenuItem2.TYPE_ITEM, "Reward points", "RewardPoint"),
            new Row(MenuItem2.TYPE_SPACER, "", null),
            new Row(MenuItem2.TYPE_CATEGORY, "Home & Kitchen", "category/103"),
            new Row(MenuItem2.TYPE_CATEGORY, "New Arrivals", "category/101",
                    new Row(MenuItem2.TYPE_CHILD, "This Week", "category/1011")));

    /**
     * A section title gathers the rows below it up to a spacer; a category with sub categories is
     * a section of its own whose second layer starts with its own screen; other rows stay in the
     * first layer and open directly.
     */
    @Test
    public void sectionsGatherTheirRowsAndOtherRowsStayInTheFirstLayer() {
        NavigationState none = NavigationState.of(MENU, NavigationState.NO_SECTION, "All of %s");
        assertEquals(Arrays.asList("Language", "Store", "Home & Kitchen", "New Arrivals"), titles(none.getFirstLayer()));
        assertTrue(none.getFirstLayer().get(0) instanceof NavigationListItem.FixedItem);
        assertTrue(none.getSecondLayer().isEmpty());

        NavigationState store = NavigationState.of(MENU, 0, "All of %s");
        assertEquals(Arrays.asList("Reward points"), titles(store.getSecondLayer()));

        NavigationState category = NavigationState.of(MENU, 1, "All of %s");
        assertEquals(Arrays.asList("All of New Arrivals", "This Week"), titles(category.getSecondLayer()));
        NavigationTarget.Open all = (NavigationTarget.Open) category.getSecondLayer().get(0).getTarget();
        assertEquals("category/101", all.getDestination().getNavigateName());
        assertTrue(((NavigationListItem.LevelItem) category.getFirstLayer().get(3)).isSelected());
    }

    /** A choice that is no longer one of the sections (the list changed) shows no second layer. */
    @Test
    public void aStaleChoiceShowsNoSecondLayer() {
        NavigationState state = NavigationState.of(MENU, 5, "All of %s");
        assertEquals(NavigationState.NO_SECTION, state.getSelectedSection());
        assertTrue(state.getSecondLayer().isEmpty());
    }

    /**
     * The content layer restores its last position once, and only a position inside its rows (a
     * section's entries from the side menu's rows); else it starts at the top.
     */
    @Test
    public void theContentLayerRestoresItsPositionOnceAndOnlyInsideItsRows() {
        app.navigation.multilayer.SidebarContentRepository repo = new app.navigation.multilayer.SidebarContentRepository(() -> MENU);
        List<navitem.NavigationGridItem> entries = repo.getChildren(1);
        assertEquals(2, entries.size());
        assertEquals(null, repo.getChildren(5));
        app.navigation.multilayer.ContentNavigationViewModel vm = new app.navigation.multilayer.ContentNavigationViewModel(repo, (b, c) -> null);
        vm.getContentState().setValue(new models.ContentState.Items(entries));
        app.sidebar.FirstVisibleSidebarStatus kept = new app.sidebar.FirstVisibleSidebarStatus(1, 7);
        vm.setPendingStatus(kept);
        assertEquals(kept, new GetContentInitStatusReference(vm).invoke());
        assertEquals(0, new GetContentInitStatusReference(vm).invoke().getIndex());
        vm.setPendingStatus(new app.sidebar.FirstVisibleSidebarStatus(2, 7));
        assertEquals(new app.sidebar.FirstVisibleSidebarStatus(0, 0), new GetContentInitStatusReference(vm).invoke());
    }
}
