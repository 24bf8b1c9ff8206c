/*
 * Exercises the login module from outside. startLogin builds LoginMainActivity with default
 * arguments and lets the looper settle. submitPhone types a number and polls the stub server's
 * request log. serveRegisterStatus swaps in a private copy of the server data with the
 * register-status answer rewritten, and tests that use it call it before starting the activity.
 * The routing and gift-dialog tests reach the module through the router engine and ServiceLoader
 * instead of the UI. restoreHost uses the per-test controller, variant server and saved host to
 * destroy the activity and put the host property back.
 */
package com.torlanix.module.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.module.login.main.LoginMainFragment;
import com.torlanix.nineyirouter.NyRouterEngine;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;

import app.module.ModuleService;
import launch.AppDriver;
import login.bridge.LoginResourceIds;
import stubserver.StubServer;
import y3.LoginModuleProvider;
import y3.LoginPresentType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login module as the Application loads it (login.bridge.LoginModuleEntry through
 * ServiceLoader): the login main page from LoginMainActivity's own entry point, the phone check
 * against the stub server, the module's routes and its member-present dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginModuleTest {

    /**
     * Non-null only after serveRegisterStatus; restoreHost uses it to tell whether the host
     * property was replaced.
     */
    private StubServer variant;
    /**
     * The host property's value from before the swap, written back in restoreHost.
     */
    private String defaultHost;
    /**
     * Set by startLogin or by a test that builds the activity itself, so teardown can take it
     * through the end of its lifecycle.
     */
    private ActivityController<LoginMainActivity> controller;

    /** Before the Application is created, since it reads the host setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void restoreHost() {
        // The page's bus subscriptions and receivers are static state: end the activity.
        if (controller != null) controller.pause().stop().destroy();
        if (variant != null) {
            variant.stop();
            // Without this, later tests in the same JVM would keep the address of a server that
            // has been stopped.
            System.setProperty("torlanix.host", defaultHost);
        }
    }

    /** Points the app at a server with the default data but this GetMemberRegisterStatus answer. */
    private StubServer serveRegisterStatus(String answer) throws Exception {
        // Working on a temporary copy leaves the shared default data unchanged for the other
        // tests.
        File dir = Files.createTempDirectory("login").toFile();
        for (File f : StubServer.defaultDataDir().listFiles((d, n) -> n.endsWith(".json"))) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File login = new File(dir, "login.json");
        String json = new String(Files.readAllBytes(login.toPath()), StandardCharsets.UTF_8);
        // Both the members' answer and the others' answer.
        for (String key : new String[] {"\"GET /webapi/MemberV2/GetMemberRegisterStatus\": ",
                "\"GET /webapi/MemberV2/GetMemberRegisterStatus?cellPhone=${list:members}\": "}) {
            // For each key, everything after it up to and including the first '}' is replaced. So
            // "key": {"ReturnCode": ..., "Message": ...} becomes "key": answer, and the text after
            // the brace (a comma, for example) is kept. This works only while the old value is a
            // flat object with no nested braces.
            int start = json.indexOf(key) + key.length();
            json = json.substring(0, start) + answer + json.substring(json.indexOf('}', start) + 1);
        }
        Files.write(login.toPath(), json.getBytes(StandardCharsets.UTF_8));
        variant = new StubServer(dir);
        defaultHost = System.getProperty("torlanix.host");
        // The value start returns becomes the host property, and restoreHost writes the saved
        // value back.
        System.setProperty("torlanix.host", variant.start(0));
        return variant;
    }

    /** LoginMainActivity started the way the welcome page starts it for a required login. */
    private Activity startLogin() throws Exception {
        // Default LoginMainActivityArgs carry no auth token or redirect, as for a plain required
        // login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtras(new LoginMainActivityArgs().toBundle());
        controller = Robolectric.buildActivity(LoginMainActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /**
     * Runs ten rounds of a real 30 ms sleep followed by a main-looper idle, about 300 ms in all.
     * Responses that background threads post to the main thread after the first idle still get
     * run; a single idle would miss them.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Types the number into the page's phone entry and presses the login button. */
    private static void submitPhone(Activity login, StubServer server, String number) throws Exception {
        // The phone entry id names a container, so the EditText is looked up inside it.
        View entry = login.findViewById(LoginResourceIds.id_et_phone);
        EditText text = findEditText(entry);
        text.setText(number);
        login.findViewById(LoginResourceIds.id_btn_login).performClick();
        // Polls for up to 10 s until the register-status GET shows up in the server's log, idling
        // the looper so the click's work runs. settle then gives the response time to reach the
        // page. If no request arrives, the loop just runs out and the test's assertions fail.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !server.requests().contains("GET /webapi/MemberV2/GetMemberRegisterStatus")) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }

    /**
     * Depth-first search that returns the first EditText found in the tree, or null if there is
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static LoginModuleProvider loginModule() {
        // Uses the test's class loader so the module listed in the service file is found. The
        // first LoginModuleProvider returned is used.
        for (ModuleService module : ServiceLoader.load(ModuleService.class, LoginModuleTest.class.getClassLoader())) {
            if (module instanceof LoginModuleProvider) return (LoginModuleProvider) module;
        }
        throw new AssertionError("no login module is listed for ServiceLoader");
    }

    @Test
    public void theLoginActivityShowsTheLoginMainPageWithItsPhoneEntry() throws Exception {
        Activity login = startLogin();

        assertNotNull(app.login.LoginComponentProvider.INSTANCE.get());
        // The first fragment in the activity's manager must be the main login page.
        assertTrue(((FragmentActivity) login).getSupportFragmentManager().getFragments().get(0) instanceof LoginMainFragment);
        assertEquals(View.VISIBLE, login.findViewById(LoginResourceIds.id_et_phone).getVisibility());
        assertTrue(AppDriver.texts(login).contains("Enter your mobile number to log in or sign up for Torlanix Shop."));
    }

    /** A guest's "log in" in the member barcode prompt (from the offline page's barcode button) opens the login main page. */
    @Test
    public void theGuestsLogInInTheMemberBarcodePromptOpensTheLoginMainPage() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the launch lands on the offline page, whose barcode button is
        // pressed next.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity welcome = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 10000);
        welcome.findViewById(com.torlanix.R.id.offline_member_barcode).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click, so the started intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());

        // The intent the prompt sent is started as is, so its own extras are what the activity
        // receives.
        controller = Robolectric.buildActivity(LoginMainActivity.class, next).setup();
        settle();
        assertFalse(controller.get().isFinishing());
        assertTrue(controller.get().getSupportFragmentManager().getFragments().get(0) instanceof LoginMainFragment);
    }

    @Test
    public void aRefusedPhoneNumberShowsTheServersMessageUnderTheEntry() throws Exception {
        // With this return code the message must appear under the phone entry; the next test's
        // code sends it to a dialog instead.
        StubServer server = serveRegisterStatus("{\"ReturnCode\": \"API3022\", \"Message\": \"This number cannot be used at Torlanix Shop.\"}");
        Activity login = startLogin();

        submitPhone(login, server, "912345678");

        TextView error = login.findViewById(LoginResourceIds.text_phone_num_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("This number cannot be used at Torlanix Shop.", error.getText().toString());
    }

    @Test
    public void aBlockedPhoneNumberShowsTheServersMessageInADialog() throws Exception {
        StubServer server = serveRegisterStatus("{\"ReturnCode\": \"API3029\", \"Message\": \"Too many attempts, try again later.\"}");
        Activity login = startLogin();

        submitPhone(login, server, "912345678");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Too many attempts, try again later.", shadowOf(dialog).getMessage().toString());
        // The inline error stays hidden, so a message goes to either the dialog or the entry, not
        // to both.
        assertEquals(View.GONE, login.findViewById(LoginResourceIds.text_phone_num_error).getVisibility());
    }

    @Test
    public void aThirdPartyAuthLinkRoutesToTheLoginPageWithItsToken() {
        Application app = RuntimeEnvironment.getApplication();
        // The state parameter is percent-encoded, and the route arguments must hold it decoded.
        String link = app.getPackageName() + "://ThirdPartyAuth?access_token=tok-7731&state=https%3A%2F%2Fshop.torlanix.test%2Fv2%2Fmember";

        // determine resolves the link without starting an activity, so the route can be checked
        // directly.
        RouteMeta meta = NyRouterEngine.getInstance().determine(app, link);

        assertNotNull(meta);
        assertEquals("routingLoginMainActivity", meta.getKey());
        LoginMainActivityArgs args = LoginMainActivityArgs.fromBundle(meta.getArgs());
        assertEquals("tok-7731", args.getAuthToken());
        assertEquals("https://shop.torlanix.test/v2/member", args.getRedirectUrl());
    }

    @Test
    public void thePresentPopupNamesTheShopAndItsGiftAndConfirmCloses() throws Exception {
        Activity login = startLogin();
        // A mutable holder the lambda can set, since captured locals must be effectively final.
        AtomicBoolean confirmed = new AtomicBoolean();

        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        loginModule().showPresentDialog(login, "Torlanix Shop", LoginPresentType.Coupon, () -> {
            confirmed.set(true);
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View content = shadowOf(dialog).getView();
        // The title joins a fixed greeting with the shop name passed in.
        assertEquals("Welcome to Torlanix Shop", ((TextView) content.findViewById(com.torlanix.R.id.present_title)).getText().toString());
        assertEquals(login.getString(com.torlanix.R.string.member_present_popup_coupon_description),
                ((TextView) content.findViewById(com.torlanix.R.id.present_message)).getText().toString());
        content.findViewById(com.torlanix.R.id.present_comfirm_btn).performClick();
        assertTrue(confirmed.get());
        // The one click must both run the callback and dismiss the dialog.
        assertFalse(dialog.isShowing());
    }
}
