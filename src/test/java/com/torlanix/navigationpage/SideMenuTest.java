/*
 * Runs two kinds of test. One runs the whole app, clicks the main toolbar's image button to start
 * the side menu activity, waits for the server's sections and then clicks an entry, checking that
 * the started intent carries its link. The others build a SideBarAdapter directly over hand-made
 * Row items and a Calls recorder, bind a view holder per row into a detached FrameLayout, and
 * click or touch it. They then check what was tracked, which name and bundle reached navigate, and
 * which rows get a pressed background. SideBarAdapter.selectedPosition is static, so it is reset
 * before and after every test.
 */
package com.torlanix.navigationpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.torlanix.MainActivity;

import java.time.Duration;

import app.sidebar.SideBarAdapter;
import launch.AppDriver;
import app.sidebar.SideBarBaseAdapter;
import sidebarmenu.MenuItem2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The side menu: the main screen's menu icon opens it with the server's sections, and a tap on an
 * entry opens it; then what a tap on each kind of row tracks and opens, and which rows light up
 * while pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    /** A row as the server's side bar data gives it. */
    private static final class Row extends MenuItem2 {
        final int type;
        final String title;
        final String name;
        final Bundle bundle;
        final List<MenuItem2> next;

        Row(int type, String title, String name, Bundle bundle, MenuItem2... next) {
            this.type = type;
            this.title = title;
            this.name = name;
            this.bundle = bundle;
            // With no children, next stays null instead of becoming an empty list, so
            // getNextList() returns null for a leaf row. Otherwise next is a mutable copy of the
            // children.
            this.next = next.length == 0 ? null : new ArrayList<>(Arrays.asList(next));
        }

        @Override public int getViewType() { return type; }
        @NonNull @Override public String getSideBarTitle() { return title; }
        @Override public String getNavigateName() { return name; }
        @Override public Bundle getBundle() { return bundle; }
        @Override public List<MenuItem2> getNextList() { return next; }
    }

    /** Records the tracker calls. */
    private static final class Calls implements SideBarAdapter.SideBarTracker {
        final List<String> tracked = new ArrayList<>();
        final List<String> opened = new ArrayList<>();
        Bundle lastBundle;

        @Override
        public void track(String category, String categoryId, String action, String label) {
            // The four arguments are joined with "|" so one string per call can be compared, and a
            // null part shows as "null".
            tracked.add(category + "|" + categoryId + "|" + action + "|" + label);
        }

        @Override
        public void navigate(int position, String navigateName, Bundle bundle) {
            // Records position and name as "position:name". Only the latest bundle is kept, in
            // lastBundle.
            opened.add(position + ":" + navigateName);
            lastBundle = bundle;
        }
    }

    /** Before the Application is created, since it reads the host setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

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

    @Test
    public void menuIconOpensTheSideMenuWithTheServersSectionsAndATapOpensTheEntry() throws Exception {
        AppDriver driver = new AppDriver();
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        Toolbar toolbar = main.findViewById(com.torlanix.R.id.main_toolbar);
        // Every ImageButton child of the toolbar is clicked. The test then expects the next
        // started activity to be the side menu.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the menu icon opened nothing", opened);
        assertEquals(NavigationPageActivity.class.getName(), opened.getComponent().getClassName());

        Activity side = driver.start(opened);
        View entry = null;
        // Waits, for at most 200 rounds, until both the "Shipping Info" entry and the "Women's
        // Apparel" section are in the window, since the sections come from the server.
        for (int i = 0; i < 200 && (entry == null || findText(side.getWindow().getDecorView(), "Women's Apparel") == null); i++) {
            Thread.sleep(25); // the server answers on its own thread, in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            entry = findText(side.getWindow().getDecorView(), "Shipping Info");
        }
        List<String> texts = AppDriver.texts(side);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("New Arrivals", "Women's Apparel", "Quick Links", "Shipping Info")));

        ((View) entry.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the entry opened nothing", link);
        // Calling keySet() makes the bundle read out its contents, so that its toString() shows
        // the extras instead of only a parcel size.
        link.getExtras().keySet();
        assertTrue(link.getExtras().toString(), link.getExtras().toString().contains("/v2/Official/ShippingInfo"));
        side.finish();
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final Calls calls = new Calls();
    /**
     * JUnit creates a new test instance per test, so each test gets a fresh adapter and an empty
     * recorder.
     */
    private final SideBarAdapter adapter = new SideBarAdapter(calls);

    /** The selected row is kept across screens (a static): each test starts and ends with none. */
    @Before
    @After
    public void clearSelection() {
        // NO_POSITION means that no row is selected.
        SideBarAdapter.selectedPosition = RecyclerView.NO_POSITION;
    }

    /**
     * Mirrors what RecyclerView does: creates a holder for the row's view type inside a detached
     * parent, then binds the item at position into it. The returned itemView reacts to clicks and
     * touches.
     */
    private SideBarBaseAdapter.SideBarViewHolder bind(int position) {
        FrameLayout parent = new FrameLayout(context);
        SideBarBaseAdapter.SideBarViewHolder holder =
                adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * Puts the URL under the key that custom-link rows carry their link in.
     */
    private static Bundle link(String url) {
        Bundle b = new Bundle();
        b.putString("com.torlanix.cms.customlinkurl", url);
        return b;
    }

    @Test
    public void aTapOnAnEntryTracksItsTitleAndOpensItsScreen() {
        Bundle args = new Bundle();
        args.putInt("rewardpointFragment.tab.key", 0);
        adapter.setMenuItems(new ArrayList<>(Arrays.asList(
                new Row(MenuItem2.TYPE_SECTION_HEADER, "Store", null, null),
                new Row(MenuItem2.TYPE_ITEM, "Reward points", "com.torlanix.base.router.args.RewardPointTabFragment", args))));

        // Position 1 is bound, since position 0 is the section header. The expected "1:..." entry
        // and selectedPosition 1 come from this position.
        View row = bind(1).itemView;
        assertEquals("Reward points", ((TextView) row.findViewById(com.torlanix.R.id.sidebar_title)).getText().toString());
        row.performClick();

        // A plain item is tracked under "SideBar_NavMenu" with its title as the action and a null
        // id and label.
        assertEquals(Arrays.asList("SideBar_NavMenu|null|Reward points|null"), calls.tracked);
        assertEquals(Arrays.asList("1:com.torlanix.base.router.args.RewardPointTabFragment"), calls.opened);
        assertEquals(0, calls.lastBundle.getInt("rewardpointFragment.tab.key", -1));
        assertEquals(1, SideBarAdapter.selectedPosition);
    }

    @Test
    public void aCategoryWithSubCategoriesExpandsAndAPlainCategoryOpens() {
        MenuItem2 tops = new Row(MenuItem2.TYPE_CHILD, "Tops", "category/1021", null);
        adapter.setMenuItems(new ArrayList<>(Arrays.asList(
                new Row(MenuItem2.TYPE_CATEGORY, "Women's Apparel", "category/102", null, tops),
                new Row(MenuItem2.TYPE_CATEGORY, "Home & Kitchen", "category/103", new Bundle()))));

        // The category with a sub-row reports "NonNavigation" to navigate and is tracked as
        // "SideBar_Category". The category without children navigates by its name and is tracked
        // as a plain menu entry.
        bind(0).itemView.performClick();
        bind(1).itemView.performClick();

        assertEquals(Arrays.asList("0:NonNavigation", "1:category/103"), calls.opened);
        assertEquals("SideBar_Category|null|Women's Apparel|null", calls.tracked.get(0));
        assertEquals("SideBar_NavMenu|null|Home & Kitchen|null", calls.tracked.get(1));
    }

    @Test
    public void aCustomLinkLeafWithAUrlOpensAsLinkAndOneWithoutUsesItsName() {
        adapter.setMenuItems(new ArrayList<>(Arrays.asList(
                new Row(MenuItem2.TYPE_CUSTOM_LINK, "Shipping Info", "Web", link("https://shop.torlanix.test/v2/Official/ShippingInfo")),
                new Row(MenuItem2.TYPE_CUSTOM_LINK, "Coupons", "CouponListDestinationStore", new Bundle()))));

        // The link row whose bundle holds a URL reports "NonNavigation" and is tracked with the
        // URL as its label. The row without one navigates by its name.
        bind(0).itemView.performClick();
        bind(1).itemView.performClick();

        assertEquals(Arrays.asList("0:NonNavigation", "1:CouponListDestinationStore"), calls.opened);
        assertEquals("SideBar_CustomMenu_LayerOne|null|Shipping Info|https://shop.torlanix.test/v2/Official/ShippingInfo",
                calls.tracked.get(0));
    }

    @Test
    public void onlyRowsWithoutEntriesLightUpWhilePressed() {
        adapter.setMenuItems(new ArrayList<>(Arrays.asList(
                new Row(MenuItem2.TYPE_CATEGORY, "New Arrivals", "category/101", null,
                        new Row(MenuItem2.TYPE_CHILD, "This Week", "category/1011", null)),
                new Row(MenuItem2.TYPE_ITEM, "Settings", "settings", new Bundle()))));
        View section = bind(0).itemView;
        View entry = bind(1).itemView;

        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0);
        // The same down event goes to both rows. Only the plain item row gets a pressed
        // background; the category row with a sub-row gets none. A cancel event then clears the
        // item row's background.
        section.dispatchTouchEvent(down);
        entry.dispatchTouchEvent(down);
        assertNull(section.getBackground());
        assertNotNull(entry.getBackground());

        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        entry.dispatchTouchEvent(cancel);
        assertNull(entry.getBackground());
    }
}
