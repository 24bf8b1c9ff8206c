/*
 * Checks the screenshot alert on the member profile screen by feeding it a fake media store.
 * MediaProvider, registered under the "media" authority, keeps each inserted image's values,
 * notifies observers of the new row, and answers any query with one row built from those values.
 * The test logs in by storing a member id, launches the app, routes to the profile URL and starts
 * the activity that routing asked for, then inserts three images. Only the screenshot-named image
 * under a Screenshots path must bring up the alert bar, and a click on the bar hides it.
 */
package melrabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import com.torlanix.R;
import com.torlanix.nineyirouter.NyRouterEngine;
import java.time.Duration;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A screenshot (an image the media store adds) taken on the member settings shows the screenshot alert; a tap hides it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotAlertTest {

    /** The media store: keeps the last image added and tells its observers. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so that query can read what the latest insert stored; it is shared by every
         * instance and test, and stays null until the first insert.
         */
        static ContentValues last;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            last = values;
            // Every insert gets row id "1", so each notification names the same row URI.
            Uri row = Uri.withAppendedPath(uri, "1");
            // This notification is what lets the app's observer see the new image; without it no
            // insert would be noticed.
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            // Returns the requested columns in the caller's order, each read as a string. Columns
            // that were never put, anything but the display name and relative path, come back
            // null.
            for (int i = 0; i < columns.length; i++) row[i] = last.getAsString(columns[i]);
            cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static void takeImage(Activity screen, String name, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, path);
        screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Advances the paused looper's clock by 1.5 s, running the observer callback and any work
        // it posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void aScreenshotOnTheMemberSettingsShowsTheAlert() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        // Must run before any insert, so that the media authority resolves to this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 30000);
        // Navigating only records the intent it started; the next line takes that intent and
        // starts it through AppDriver.
        NyRouterEngine.getInstance().determine(main, "https://shop.torlanix.test/v2/vipmember/profile").navigate(main, null);
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = new AppDriver().start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        takeImage(screen, "notes.txt", "Documents/");
        // A null result means the alert view is not in the screen's views at all, not merely
        // hidden.
        assertNull(screen.findViewById(R.id.screenshot_detect_alert_text));
        // A camera photo is no screenshot.
        takeImage(screen, "IMG_20261215.jpg", "DCIM/Camera/");
        assertNull(screen.findViewById(R.id.screenshot_detect_alert_text));

        takeImage(screen, "Screenshot_20261215.png", "Pictures/Screenshots/");
        View alert = screen.findViewById(R.id.screenshot_detect_alert_text);
        // The alert text's parent is the bar whose visibility and click are tested.
        View bar = (View) alert.getParent();
        assertEquals(View.VISIBLE, bar.getVisibility());

        bar.performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }
}
