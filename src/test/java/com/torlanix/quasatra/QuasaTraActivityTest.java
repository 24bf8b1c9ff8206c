package com.torlanix.quasatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import quasatra.QuasaTraDialogListener;
import quasatra.QuasaTraSwitch;

/** The design-cloud screen, on the app the welcome flow sets up with the switch on: the stub site's pages and the link between them. */
@RunWith(RobolectricTestRunner.class)
public class QuasaTraActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(SemanticsNode node, Map<String, SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> out.putIfAbsent(t.getText(), node));
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /** The screen's Compose texts once [text] shows, or after 30 s. */
    private static Map<String, SemanticsNode> await(Activity screen, String text) throws InterruptedException {
        return await(screen, nodes -> nodes.containsKey(text));
    }

    /** The screen's Compose texts once they meet [done], or after 30 s. */
    private static Map<String, SemanticsNode> await(Activity screen, java.util.function.Predicate<Map<String, SemanticsNode>> done) throws InterruptedException {
        Map<String, SemanticsNode> nodes = new LinkedHashMap<>();
        for (int i = 0; i < 600 && (i == 0 || !done.test(nodes)); i++) {
            Thread.sleep(50);
            Snapshot.Companion.sendApplyNotifications();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RootForTest root = composeRoot(screen.getWindow().getDecorView());
            nodes.clear();
            if (root == null) continue;
            root.measureAndLayoutForTest();
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        }
        return nodes;
    }

    /** From the app's start with the switch on, the debug menu's route dialog with [route] typed: the intent it starts. */
    private static Intent openThroughDialog(String route) throws Exception {
        new QuasaTraSwitch(RuntimeEnvironment.getApplication()).setEnable(true);
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 3000, 30000);
        EditText typed = new EditText(main);
        typed.setText(route);
        new QuasaTraDialogListener(typed, main).onClick(new AlertDialog.Builder(main).create(), 0);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (opened == null) Thread.sleep(50);
        }
        assertEquals(QuasaTraActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(route, opened.getStringExtra("route"));
        return opened;
    }

    /** Clicks the clickable node that holds [text]. */
    private static void click(Map<String, SemanticsNode> nodes, String text) {
        SemanticsNode node = nodes.get(text);
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    @Test
    public void showsTheFirstRoutesPageAndItsLinkOpensTheSecond() throws Exception {
        Intent opened = openThroughDialog("/home");
        Activity screen = new AppDriver().start(opened);
        Map<String, SemanticsNode> home = await(screen, "Go to the second page");
        assertTrue(home.keySet().toString(), home.keySet().containsAll(java.util.Arrays.asList("Design Cloud Home", "Buy now")));

        click(home, "Go to the second page");

        Map<String, SemanticsNode> second = await(screen, "Design Cloud Second Page");
        assertTrue(second.keySet().toString(), second.containsKey("Back home") && !second.containsKey("Design Cloud Home"));
    }

    /** The typed route's page: a column of a heading, a row, a 2-column grid, a hidden row and a box draws its children in order, the hidden row none. */
    @Test
    public void typedRouteOpensItsPageWhoseContainersDrawTheirChildrenInOrder() throws Exception {
        Activity screen = new AppDriver().start(openThroughDialog("/layout"));
        Map<String, SemanticsNode> page = await(screen, "Inside the box");
        assertEquals(java.util.Arrays.asList("Layout heading", "Row left", "Row right", "Cell one", "Cell two", "Cell three", "Inside the box"),
                new java.util.ArrayList<>(page.keySet()));
    }

    /** A component's 2 x 2 area template places its areas in a grid: two side by side on top, one across the row below. */
    @Test
    public void aComponentsAreaTemplatePlacesItsAreasInAGrid() throws Exception {
        stubserver.StubServer variant = AppDriver.variant("\"_id\": \"t-layout\",\n        \"areasTemplate\": [[\"main\"]],\n        \"area\": {\"main\": {\"content\": \"outer\"}},",
                "\"_id\": \"t-layout\", \"areasTemplate\": [[\"top\", \"side\"], [\"foot\", \"foot\"]], \"area\": {\"top\": {\"content\": \"heading\"}, \"side\": {\"content\": \"row\"}, \"foot\": {\"content\": \"box\"}},");
        try {
            Activity screen = new AppDriver().start(openThroughDialog("/layout"));
            Map<String, SemanticsNode> page = await(screen, nodes -> nodes.containsKey("Inside the box") && nodes.containsKey("Row left"));
            float headingTop = page.get("Layout heading").getBoundsInRoot().getTop();
            assertEquals(headingTop, page.get("Row left").getBoundsInRoot().getTop(), 0.5f);
            assertTrue(page.keySet().toString(), page.get("Inside the box").getBoundsInRoot().getTop() > headingTop);
        } finally {
            variant.stop();
            AppDriver.server();
        }
    }

    /** A repeated row whose style the component does not hold draws its children, with no style. */
    @Test
    public void aRepeatedRowWithoutItsStyleStillDraws() throws Exception {
        stubserver.StubServer variant = AppDriver.variant("\"style\": {\"tagsStyle\": {}},", "\"style\": {},");
        try {
            Activity screen = new AppDriver().start(openThroughDialog("/slots"));
            Map<String, SemanticsNode> page = await(screen, "Tag sale");
            assertTrue(page.keySet().toString(), page.keySet().containsAll(java.util.Arrays.asList("Tag new", "Tag sale")));
        } finally {
            variant.stop();
            AppDriver.server();
        }
    }

    /** Slot elements: the dropdown's value toggles its options, the carousel's next arrow shows the next slide; a repeated row draws one child per item. */
    @Test
    public void slotsPageDropdownAndCarouselAnswerTheirClicks() throws Exception {
        Activity screen = new AppDriver().start(openThroughDialog("/slots"));
        Map<String, SemanticsNode> page = await(screen, "Next slide");
        assertTrue(page.keySet().toString(), page.keySet().containsAll(java.util.Arrays.asList("Size: M", "Size S", "Size L", "Slide one", "Previous slide", "Tag new", "Tag sale")));
        assertTrue(!page.containsKey("Slide two"));
        click(page, "Next slide");
        assertTrue(await(screen, "Slide two").containsKey("Slide two"));
        click(page, "Size: M");
        assertTrue(!await(screen, nodes -> !nodes.containsKey("Size S")).containsKey("Size S"));
    }

    /** The theme's drawer and bottom sheet stay hidden until a button's click event ("drawer", "bottomSheet") opens them and the next one closes them (the app outlives the test). */
    @Test
    public void buttonsOpenTheScaffoldDrawerAndBottomSheet() throws Exception {
        Activity screen = new AppDriver().start(openThroughDialog("/slots"));
        Map<String, SemanticsNode> page = await(screen, "Open the drawer");
        assertTrue(!page.containsKey("Drawer menu") && !page.containsKey("Sheet content"));
        click(page, "Open the drawer");
        Map<String, SemanticsNode> drawer = await(screen, "Close the drawer");
        assertTrue(drawer.containsKey("Drawer menu"));
        click(drawer, "Close the drawer");
        assertTrue(!await(screen, nodes -> !nodes.containsKey("Drawer menu")).containsKey("Drawer menu"));
        click(page, "Open the sheet");
        assertTrue(await(screen, "Sheet content").containsKey("Sheet content"));
        click(page, "Open the sheet");
        assertTrue(!await(screen, nodes -> !nodes.containsKey("Sheet content")).containsKey("Sheet content"));
    }
}
