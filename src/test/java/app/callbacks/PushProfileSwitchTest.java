package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.LocalPreferences;
import launch.AppDriver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push-profile switches from the main screen's start (stub data push_ref.json): the server's
 * profile has Order on and Promotion, Coupon, Member off; this version knows four switches.
 */
@RunWith(RobolectricTestRunner.class)
public class PushProfileSwitchTest {

    private static final String GET = "GET /webapi/AppNotification/GetNotifyProfile/";
    private static final String UPDATE = "POST /webapi/AppNotification/UpdateNotifyProfile/";

    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = AppDriver.server();
    }

    private static int count(String prefix) {
        int n = 0;
        for (String r : stub.requests()) if (r.startsWith(prefix)) n++;
        return n;
    }

    private static String updatePath() {
        for (String r : stub.requests()) if (r.startsWith(UPDATE)) return r;
        throw new AssertionError("no update request");
    }

    /** Starts the app with [stored] switches already turned on and waits for the profile check. */
    private static MainActivity startWith(int stored) throws Exception {
        new LocalPreferences(RuntimeEnvironment.getApplication()).getSharedPreferences().edit()
                .putInt(MainActivity.KEY_PUSH_PROFILE_INDEX, stored).commit();
        int fetches = count(GET);
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && count(GET) <= fetches) Thread.sleep(20);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (MainActivity) main;
    }

    private static boolean[] savedSwitches() {
        JsonArray list = JsonParser.parseString(stub.body(updatePath())).getAsJsonObject().getAsJsonArray("APPPushProfileList");
        boolean[] on = new boolean[list.size()];
        for (int i = 0; i < on.length; i++) on[i] = list.get(i).getAsJsonObject().get("SwitchValue").getAsBoolean();
        return on;
    }

    private static int storedIndex(MainActivity main) {
        return main.getPrefsHolder().getSharedPreferences().getInt(MainActivity.KEY_PUSH_PROFILE_INDEX, -1);
    }

    /** The first start turns every push switch on, saves the profile for this device and keeps the count. */
    @Test
    public void theFirstStartTurnsEverySwitchOn() throws Exception {
        int updates = count(UPDATE);
        MainActivity main = startWith(0);

        assertEquals(updates + 1, count(UPDATE));
        JsonObject saved = JsonParser.parseString(stub.body(updatePath())).getAsJsonObject();
        assertFalse(saved.get("DeviceToken").getAsString().isEmpty());
        assertEquals("Promotion", saved.getAsJsonArray("APPPushProfileList").get(1).getAsJsonObject().get("Type").getAsString());
        boolean[] on = savedSwitches();
        assertEquals(4, on.length);
        for (boolean b : on) assertTrue(b);
        assertEquals(4, storedIndex(main));
    }

    /** After an update that added switches, only the added ones are turned on; the member's own choices stay. */
    @Test
    public void onlyTheSwitchesAddedSinceAreTurnedOn() throws Exception {
        int updates = count(UPDATE);
        MainActivity main = startWith(2);

        assertEquals(updates + 1, count(UPDATE));
        boolean[] on = savedSwitches();
        assertTrue(on[0]);
        assertFalse(on[1]);
        assertTrue(on[2]);
        assertTrue(on[3]);
        assertEquals(4, storedIndex(main));
    }

    /** With every known switch already handled the profile is read but not saved again. */
    @Test
    public void nothingAddedSavesNothing() throws Exception {
        int updates = count(UPDATE);
        MainActivity main = startWith(4);

        assertEquals(updates, count(UPDATE));
        assertEquals(4, storedIndex(main));
    }
}
