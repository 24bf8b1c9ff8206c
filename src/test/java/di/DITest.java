/*
 * Reads the Application's AppComponent under Robolectric and checks what its providers give. One
 * test seeds a promotions JSON string in the default preferences before fetching the CouponRelay,
 * then parses it back through CyteRoPreferences. The other drives AppRegisterDateStore's register
 * date, first with the key absent and then with a value that does not parse.
 */
package di;

import android.content.SharedPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import app.callbacks.AppRegisterDateStore;
import app.cytero.CyteRoPreferences;
import app.prefs.DefaultPreferences;
import com.torlanix.NyApplication;
import com.torlanix.module.coupon.service.CouponRelay;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The object graph the Application builds, as the coupon code reads it. */
@RunWith(RobolectricTestRunner.class)
public class DITest {

    /** Before the Application is created, since it reads the host setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static AppComponent component() {
        return ((NyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void appGraphGivesOneCouponRelayOnTheAppPreferencesAndTheHostSetting() {
        // The JSON holds one entry with Id 42 and one null entry. The expected map of size 1 shows
        // the null is dropped, and that ids are keyed by their string form with Long values.
        DefaultPreferences.of(RuntimeEnvironment.getApplication()).edit()
                .putString("com.ecouponshare.promotion", "{\"ShopCyteRoList\":[{\"CyteRoList\":[{\"Id\":42},null]}]}")
                .commit();
        AppComponent component = component();

        CouponRelay relay = component.couponServiceProvider.get();

        // The same instance on both calls shows the provider hands out one shared relay.
        assertSame(relay, component.couponServiceProvider.get());
        HashMap ids = CyteRoPreferences.toIdMap(relay.preferences.getSavedPromotions());
        assertEquals(1, ids.size());
        assertEquals(42L, ids.get("42"));
        // The API host is the host property with a trailing slash appended.
        assertEquals(System.getProperty("torlanix.host") + "/", component.apiHostProvider.get());
    }

    @Test
    public void registerDateDefaultsTo2013AndIsZeroWhenTheStoredDateDoesNotParse() throws Exception {
        AppRegisterDateStore store = component().networkClientProvider.get();
        // Edits the store's own preferences field, so the test changes exactly what the store
        // reads.
        SharedPreferences prefs = store.prefs;
        try {
            prefs.edit().remove("appRegisterDate").commit();
            // An absent key gives the default, compared as epoch millis parsed with the same
            // pattern in the JVM's default time zone.
            assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").parse("2013/07/01 00:00").getTime(), store.getAppRegisterDate());

            prefs.edit().putString("appRegisterDate", "01.07.2013").commit();
            // A value that does not match the yyyy/MM/dd HH:mm pattern gives 0 rather than an
            // exception.
            assertEquals(0L, store.getAppRegisterDate());
        } finally {
            // Removes the key even on failure, so other tests start without it.
            prefs.edit().remove("appRegisterDate").commit();
        }
    }
}
