/*
 * Opens the PX web page through its route, with a GPS fix and a contacts provider faked under
 * Robolectric. It then calls the fragment's GET_LOCATION and GET_CONTACTS and checks the
 * javascript URLs they load into the web view. Location permissions and the last known fix must be
 * set before GET_LOCATION. The Contacts provider must be registered before the contact pick's
 * result comes back.
 */
package com.torlanix.web.webStrategy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.R;
import com.torlanix.base.router.args.WebActivityArgs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.routes.ActivityRoutesKt;
import config.AppConfig;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The PX web page: its route opens it, the page's GET_LOCATION gets the device's fix, GET_CONTACTS the picked number. */
@RunWith(RobolectricTestRunner.class)
public class PxWebPageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** The contacts provider: the picked phone row's number. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns one row with only the number column, whatever URI or selection is
         * asked for.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"0912345678"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void thePageGetsTheLocationAndThePickedContact() throws Exception {
        // Both location permissions are granted first, so the page's location request can read the
        // fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.04);
        fix.setLongitude(121.56);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last known GPS fix at 25.04, 121.56 is what GET_LOCATION reports.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        String page = AppConfig.getWebHost() + "px/redeem-list?isBackShow=true";
        shadowOf(app).clearNextStartedActivities();
        // Starting the route from the application context queues the host activity, which is
        // started by hand below.
        ActivityRoutesKt.webActivityRoute(new WebActivityArgs("com.torlanix.base.router.args.PxWebWithControlFragment", new Bundle(), page)).start(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity host = (FragmentActivity) new AppDriver().start(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        PxWebViewWithControlsFragment px = (PxWebViewWithControlsFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(page, shadowOf(px.getWebView()).getLastLoadedUrl());

        px.GET_LOCATION();
        shadowOf(Looper.getMainLooper()).idle();
        // The fix reaches the page as a getLocation call with latitude and longitude passed as
        // quoted strings.
        assertEquals("javascript:getLocation(\"25.04\", \"121.56\")", shadowOf(px.getWebView()).getLastLoadedUrl());

        // Registering Contacts under the contacts authority makes the resolver query on the picked
        // URI return the faked row.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The argument names the javascript function that receives the number, as the URL checked
        // below shows.
        px.GET_CONTACTS("setPhone");
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());
        // The returned data URI points at contact data row 5, but the faked provider answers any
        // URI with the same number.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "5")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:setPhone(\"0912345678\")", shadowOf(px.getWebView()).getLastLoadedUrl());
    }
}
