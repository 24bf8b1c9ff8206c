/*
 * Checks the language screen that opens from the side menu: which languages it lists, which one is
 * checked, what a new choice stores and restarts, and that the choice survives a fresh start.
 * keepGlobals saves the default Locale and the side menu's static scroll values before each test.
 * restore finishes every activity in started and then puts those values back, because a switch
 * changes process-wide state that later tests would otherwise inherit. openLanguageScreen is the
 * path all three tests share: launch the app, open the side menu, lay out its list until the
 * "Language" row exists, tap it and start the resulting screen.
 */
package app.switchlang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.navigationpage.NavigationPageActivity;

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
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.sidebar.ExpandedPositions;
import launch.AppDriver;
import locale.LanguagePreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The language switch: the side menu's "Language" entry opens the list of the shop's languages,
 * and choosing one stores it where the app's locale is read and restarts the main screen; then
 * that a reselection does nothing and that a choice outlives the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchLangTest {

    /**
     * The application context; its configuration's first locale is checked after a switch.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every activity a test starts is added here, so restore can finish it.
     */
    private final List<Activity> started = new ArrayList<>();
    /**
     * The default Locale as it was before the test, put back in restore.
     */
    private Locale locale;

    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Copies of the side menu's static scroll state, taken in keepGlobals.
     */
    private int scrollPosition;
    private int scrollOffset;

    @Before
    public void keepGlobals() {
        locale = Locale.getDefault();
        scrollPosition = ExpandedPositions.getScrollPosition();
        scrollOffset = ExpandedPositions.getScrollOffset();
    }

    @After
    public void restore() {
        // Activities are finished first, then the locale is reset, so the next test starts from
        // the saved default.
        for (Activity activity : started) activity.finish();
        Locale.setDefault(locale);
        // The side menu keeps its scroll position in a static: leave it as it was.
        ExpandedPositions.setScrollPosition(scrollPosition);
        ExpandedPositions.setScrollOffset(scrollOffset);
    }

    private static View findText(View view, String text) {
        // Depth-first search in child order that returns the first exact match. "Languages" would
        // not match "Language". Returns null when no view matches.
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

    /** Runs the app to the main screen, opens the side menu and taps its "Language" entry. */
    private RadioGroup openLanguageScreen(AppDriver driver) throws Exception {
        started.add(driver.run(AppDriver.launcherIntent(null), 1000, 30000));
        // The side menu is started directly from an explicit intent, not through the main toolbar.
        Activity side = driver.start(new Intent(context, NavigationPageActivity.class));
        started.add(side);
        View entry = null;
        RecyclerView list = side.findViewById(com.torlanix.R.id.sidebar_list);
        // Up to 200 rounds of 50 ms looper time each; the loop ends as soon as the label is found.
        for (int i = 0; i < 200 && entry == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The language entry is the last row: bring it on screen.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                // Scrolling only records the target row; the explicit measure and layout at a
                // fixed 1080 by 1920 bind the rows, so the text search can see them.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
            entry = findText(side.getWindow().getDecorView(), "Language");
        }
        // On failure, the message lists every text on the side menu.
        assertNotNull(AppDriver.texts(side).toString(), entry);
        ((View) entry.getParent()).performClick();
        // Runs the posted work, so the tap's activity start reaches the queue before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the language entry opened nothing", opened);
        assertEquals(ContentFragmentHolderActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = driver.start(opened);
        started.add(screen);
        return screen.findViewById(com.torlanix.R.id.switch_lang_group);
    }

    /**
     * Returns the first unchecked button in child order, or null when all are checked. Every child
     * must be a RadioButton or the cast fails.
     */
    private static RadioButton firstUnchecked(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (!button.isChecked()) return button;
        }
        return null;
    }

    private static RadioButton checked(RadioGroup group) {
        // With nothing checked the id is -1 (View.NO_ID), and findViewById then returns null.
        return group.findViewById(group.getCheckedRadioButtonId());
    }

    @Test
    public void languageEntryListsTheShopsLanguagesAndChoosingOneRestartsTheMainScreen() throws Exception {
        RadioGroup group = openLanguageScreen(new AppDriver());
        HashSet<String> shown = new HashSet<>();
        for (int i = 0; i < group.getChildCount(); i++) shown.add(((RadioButton) group.getChildAt(i)).getText().toString());
        HashSet<String> expected = new HashSet<>();
        // Each expected label is the language's name in that same language, so the check holds
        // whatever the default locale is. A set comparison ignores order.
        for (String tag : Arrays.asList("zh-TW", "en-US")) {
            Locale l = Locale.forLanguageTag(tag);
            expected.add(l.getDisplayName(l));
        }
        assertEquals(expected, shown);
        String current = new LanguagePreferences(context).getLanguage();
        // Each button's tag holds a language code, and the checked one must match the stored
        // language.
        assertEquals(current, checked(group).getTag());

        RadioButton other = firstUnchecked(group);
        other.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(other.getTag(), new LanguagePreferences(context).selectedLanguageCode());
        // The choice must reach both the preferences and the application's resources at once.
        assertEquals(Locale.forLanguageTag((String) other.getTag()), context.getResources().getConfiguration().getLocales().get(0));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("choosing a language started nothing", restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart must carry FLAG_ACTIVITY_CLEAR_TASK, which drops the old task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void reselectingTheLanguageInUseChangesNothing() throws Exception {
        RadioGroup group = openLanguageScreen(new AppDriver());
        RadioButton current = checked(group);
        // Clearing first makes the click check the current language again, so the screen sees a
        // reselection rather than an unchanged state.
        group.clearCheck();
        current.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A reselection must leave the recorded switches empty, not only start no activity.
        assertTrue(new LanguagePreferences(context).appSwitches().getSwitches().isEmpty());
    }

    @Test
    public void aChosenLanguageOutlivesTheNextStart() throws Exception {
        AppDriver driver = new AppDriver();
        RadioButton other = firstUnchecked(openLanguageScreen(driver));
        other.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the restart intent, so the second run below is not read as that restart.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The same driver runs the launcher intent again; the stored code must be unchanged
        // afterwards.
        started.add(driver.run(AppDriver.launcherIntent(null), 1000, 30000));
        assertEquals(other.getTag(), new LanguagePreferences(context).selectedLanguageCode());
    }
}
