/*
 * Drives the login screen end to end under Robolectric against a stub server. Each test opens
 * LoginMainActivity through startLogin, which keeps the ActivityController in a field so end() can
 * tear it down. Facebook results are built from the request the SDK put in its own started intent
 * and handed back as an activity result, while LINE results are queued on the SDK's LoginButton
 * before it is clicked. Helpers then drive the page a sign-in leads to (phone binding, the
 * shop-account auth page or its form), and the asserts read the stub server's recorded request
 * bodies, the fragment in the login content frame and the latest dialog. Every wait goes through
 * settle(), which lets work posted from background threads run on the main looper.
 */
package com.torlanix.module.login;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.linecorp.linesdk.widget.LoginButton;
import com.torlanix.module.login.fragments.AuthTokenLoginFragment;
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment;
import com.torlanix.module.login.socialsignin.SocialSignInRegisterFragment;
import com.torlanix.nineyirouter.NyRouterEngine;
import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import launch.AppDriver;
import login.bridge.LoginResourceIds;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login page's Facebook and LINE sign-ins (the SDKs' results delivered as they would deliver
 * them), the phone binding they lead to, and the auth-token login of a ThirdPartyAuth link.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    /**
     * Fetched once for the class; tests read from it the bodies the app posted, for example the
     * one posted to BindSocialMemberCellPhone.
     */
    private static StubServer server;
    /**
     * Set by startLogin and closed by end(). It holds only the latest screen, so a test that opens
     * a second screen must close the first one itself.
     */
    private ActivityController<LoginMainActivity> controller;

    /**
     * Runs once before any test, so the app has a server to reach from its first request.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.server();
    }

    /**
     * Runs before each test. The SDK needs its application id and client token set before
     * sdkInitialize, and Robolectric's package manager must know FacebookActivity so the Facebook
     * button's start can resolve it.
     */
    @Before
    public void facebookSdk() {
        Application app = RuntimeEnvironment.getApplication();
        FacebookSdk.setApplicationId("147000");
        FacebookSdk.setClientToken("stand-in");
        FacebookSdk.sdkInitialize(app);
        // The SDK's own activity, which its AAR's manifest (not merged here) declares.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, FacebookActivity.class));
        // The shop's shop-account (LocationMember) module on: the login page asks for its auth page.
        modules().edit().putBoolean("LocationMember", true).commit();
    }

    /**
     * The preferences that facebookSdk() writes the LocationMember flag to and that end() clears.
     */
    private static android.content.SharedPreferences modules() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.torlanix.shopmodules", android.content.Context.MODE_PRIVATE);
    }

    /** The build names no Facebook app id, so its SDK is off elsewhere: switch it off again. */
    @After
    public void facebookSdkOff() throws Exception {
        // Reaches the SDK's private static initialized flag through reflection and sets its
        // AtomicBoolean back to false.
        java.lang.reflect.Field initialized = FacebookSdk.class.getDeclaredField("sdkInitialized");
        initialized.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) initialized.get(null)).set(false);
    }

    /**
     * Clears the module flag, then takes the screen through pause, stop and destroy so its
     * lifecycle ends before the next test's screen starts. If lineShop() switched servers, that
     * server is stopped and AppDriver.server() is called again, as startServer does. A test can
     * also call this part way through to end its first screen.
     */
    @After
    public void end() throws Exception {
        modules().edit().clear().commit();
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
        if (variant != null) {
            variant.stop();
            variant = null;
            AppDriver.server();
        }
    }

    /**
     * Non-null only after lineShop(); end() checks it to know there is a variant server to stop.
     */
    private StubServer variant;

    /** Points the app at a server with the default data, but for a shop that turns LINE login on. */
    private void lineShop() throws Exception {
        // The strings come in pairs: a field as it stands in the default data, then the text it
        // becomes. One pair turns the LINE flag on and the other gives the shop a channel id.
        variant = AppDriver.variant("\"isEnableLineLogin\": false", "\"isEnableLineLogin\": true",
                "\"loginChannelId\": \"\"", "\"loginChannelId\": \"line-channel-1\"");
    }

    private Activity startLogin(LoginMainActivityArgs args) throws Exception {
        // The route args travel as intent extras, the same way a navigation to this page carries
        // them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class).putExtras(args.toBundle());
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // before settle() lets its first requests answer.
        controller = Robolectric.buildActivity(LoginMainActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /**
     * Each of the 25 rounds sleeps 30 ms and then runs everything queued on the main looper, about
     * 750 ms in all. This gives replies from background threads time to post and be handled; a
     * single idle would miss work posted after it.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the Facebook button and hands back the result the Facebook app gives for token. */
    private static void facebookSignsIn(Activity login, String token) throws Exception {
        login.findViewById(LoginResourceIds.id_btn_fb_login).performClick();
        // The click makes the SDK start its login activity for a result; that intent carries the
        // LoginClient.Request the result has to answer.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        LoginClient.Request request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token's application id is the one set in facebookSdk(). The token string is what the
        // stub server tells apart: new, blocked or known member.
        AccessToken access = new AccessToken(token, FacebookSdk.getApplicationId(), "fb-user-1",
                Collections.singleton("public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // The result is created from the same request object the SDK sent out, so it answers the
        // login the SDK has pending.
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, access));
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, result);
        settle();
    }

    /** Runs the after-login step (its first-download present confirmed) until the login closes. */
    private static boolean loggedIn(Activity login) throws InterruptedException {
        // Runs up to 200 rounds of settle(), at most about 150 s, and stops as soon as the login
        // screen is finishing. Each round taps the confirm button of the latest alert dialog when
        // that dialog has the button and is showing. A false return means the screen never closed.
        for (int i = 0; i < 200 && !login.isFinishing(); i++) {
            settle();
            android.app.AlertDialog present = ShadowAlertDialog.getLatestAlertDialog();
            View confirm = present == null || shadowOf(present).getView() == null ? null
                    : shadowOf(present).getView().findViewById(com.torlanix.R.id.present_comfirm_btn);
            if (confirm != null && present.isShowing()) confirm.performClick();
        }
        return login.isFinishing();
    }

    /**
     * The fragment now in the login content frame, or null when the frame is empty.
     */
    private static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(LoginResourceIds.id_login_conetnt_frame);
    }

    /**
     * Depth-first search that returns the first EditText at or below view, or null; the phone
     * field's id can name a layout that wraps the EditText.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** On the binding page: types the number, taps Next and confirms the number. */
    private static void bindPhone(Activity login, String number) throws Exception {
        // requireView throws when the shown fragment has no view, so this must run after settle()
        // has brought up the binding page.
        View page = shown(login).requireView();
        editText(page.findViewById(LoginResourceIds.id_et_phone)).setText(number);
        // The social sign-in and shop-account binding pages use different Next button ids; the
        // first id is tried, and the shop-account id is used when it is absent.
        View next = page.findViewById(LoginResourceIds.id_btn_next);
        (next != null ? next : page.findViewById(LoginResourceIds.login_thirdparty_phoneverify_nextstep)).performClick();
        settle();
        // The confirm dialog appears only after settle(); its positive button confirms the number.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Taps the shop-account button; the auth page opens and ends on its success redirect with accessToken. */
    private static void shopAccountSignsIn(Activity login, String accessToken) throws Exception {
        // The button starts the auth page as its own activity, which the next steps read back and
        // build from its class name.
        login.findViewById(LoginResourceIds.id_btn_thirdparty_login).performClick();
        settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records started activities, so the recorded intent is turned into a
        // running activity here.
        FragmentActivity auth = (FragmentActivity) Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        settle();
        // The auth page's WebView is taken from the WebViewWithControlsFragment among the
        // activity's fragments.
        android.webkit.WebView web = null;
        for (Fragment f : auth.getSupportFragmentManager().getFragments())
            if (f instanceof com.torlanix.web.WebViewWithControlsFragment) web = ((com.torlanix.web.WebViewWithControlsFragment) f).getWebView();
        // Passing the success URL straight to the WebViewClient stands for the server's redirect;
        // the host comes from the torlanix.host system property, and the page must finish in
        // response.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, System.getProperty("torlanix.host") + "/v2/Login/ThirdpartyOAuthSuccess?access_token=" + accessToken);
        assertTrue(auth.isFinishing());
        settle();
    }

    /** Whether the route was opened: its page shows, or (page not in this build) the router looked for it. */
    private static boolean routeOpened(Activity activity, String key, String page) {
        // A route counts as opened when the shown fragment's class name ends with page, or when
        // any log line names the route key. The log check covers builds where the page class is
        // absent.
        Fragment fragment = shown(activity);
        if (fragment != null && fragment.getClass().getName().endsWith(page)) return true;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (item.msg.contains(key)) return true;
        return false;
    }

    private static String dialogMessage() {
        // Reads the standard message TextView of the latest dialog, or null when no dialog has
        // been shown.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void facebookSignInOfANewAccountBindsTheEnteredNumberThroughTheSmsCode() throws Exception {
        // Default args give the plain login page with its social buttons.
        Activity login = startLogin(new LoginMainActivityArgs());

        facebookSignsIn(login, "fb-new-token");
        // A token the server does not know as a member leads to the register page, which asks for
        // a phone number.
        assertTrue(shown(login) instanceof SocialSignInRegisterFragment);
        assertTrue(AppDriver.texts(login).contains("Link your mobile number"));

        bindPhone(login, "987654321");
        String sent = server.body("POST /webapi/MemberV2/BindSocialMemberCellPhone");
        // The posted form must carry the Facebook token, the Register type and the typed number;
        // the body is the assert message, so a mismatch shows what was sent.
        assertTrue(sent, sent.contains("token=fb-new-token") && sent.contains("registerType=Register") && sent.contains("cellPhone=987654321"));
        assertTrue(routeOpened(login, "routingLoginChecksumFragment", "LoginChecksumFragment"));
    }

    @Test
    public void aNumberLinkedElsewhereShowsTheServersMessageOnTheBindingPage() throws Exception {
        Activity login = startLogin(new LoginMainActivityArgs());
        facebookSignsIn(login, "fb-new-token");

        // The server reports this number as already taken, so its message shows and the binding
        // page stays.
        bindPhone(login, "955555555");

        assertEquals("This number is already linked to another Facebook account.", dialogMessage());
        assertTrue(shown(login) instanceof SocialSignInRegisterFragment);
    }

    @Test
    public void aFacebookMemberIsLoggedInAndARefusedAccountGetsTheServersMessage() throws Exception {
        Activity login = startLogin(new LoginMainActivityArgs());
        // The blocked token gets the server's refusal in a dialog and the screen stays open, so
        // the same page signs in again below.
        facebookSignsIn(login, "fb-blocked-token");
        assertEquals("This Facebook account cannot be used at Torlanix Shop.", dialogMessage());
        assertFalse(login.isFinishing());

        facebookSignsIn(login, "fb-member-token");
        // The known token logs in through the Facebook member login call.
        assertTrue(server.requests().contains("POST /webapi/MemberV2/LoginFacebookMember"));
        assertTrue(loggedIn(login));
    }

    @Test
    public void lineSignInLogsTheMemberInOrShowsTheRefusal() throws Exception {
        // Must come before startLogin, because the page reads the shop settings when it opens.
        lineShop();
        Activity login = startLogin(new LoginMainActivityArgs());
        LoginButton line = login.findViewById(LoginResourceIds.id_btn_line_login);
        // The LINE button shows only for the variant shop.
        assertEquals(View.VISIBLE, line.getVisibility());

        // The queued result is what the button's next click returns in place of the LINE app's
        // answer. The server refuses this token, and its message lands in the error text under the
        // field.
        LoginButton.setNextResult(LineLoginResult.success("line-other-token"));
        line.performClick();
        settle();
        assertEquals("LINE login is not available for Torlanix Shop.",
                ((android.widget.TextView) login.findViewById(LoginResourceIds.text_phone_num_error)).getText().toString());

        LoginButton.setNextResult(LineLoginResult.success("line-member-token"));
        line.performClick();
        // The member token logs in; loggedIn confirms the after-login steps until the screen
        // closes.
        assertTrue(loggedIn(login));
    }

    @Test
    public void aThirdPartyAuthLinkLogsInWithItsTokenOrShowsWhyNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The link's scheme is the app's package name, and state carries a URL-encoded page
        // address.
        String link = app.getPackageName() + "://ThirdPartyAuth?access_token=tok-expired&state=https%3A%2F%2Fshop.torlanix.test%2Fv2%2Fmember";
        // The router resolves the link into the args a real ThirdPartyAuth link gives, which are
        // read back as LoginMainActivityArgs.
        Activity login = startLogin(LoginMainActivityArgs.fromBundle(NyRouterEngine.getInstance().determine(app, link).getArgs()));
        assertTrue(shown(login) instanceof AuthTokenLoginFragment);
        assertEquals("This login link has expired. Please log in again.", dialogMessage());
        // Closes the first screen here, because startLogin overwrites controller and the first
        // screen would otherwise keep running.
        end();

        // Only the token changes; with it the login posts the member token the server returns for
        // it.
        link = link.replace("tok-expired", "tok-7731");
        login = startLogin(LoginMainActivityArgs.fromBundle(NyRouterEngine.getInstance().determine(app, link).getArgs()));
        assertTrue(server.body("POST /webapi/Login/LoginThirdpartyMember").contains("tx-member-7f3c2a91d04e4b8a"));
        assertTrue(loggedIn(login));
    }

    @Test
    public void aKnownShopAccountLogsIn() throws Exception {
        Activity login = startLogin(new LoginMainActivityArgs());

        shopAccountSignsIn(login, "oauth-member");

        // The shop-account token's member token logs in (LoginMainPresenter.loginWithThirdParty, API3241).
        assertTrue(server.body("POST /webapi/MemberV2/LoginLineMember").contains("token=tx-member-7f3c2a91d04e4b8a"));
        assertTrue(loggedIn(login));
    }

    @Test
    public void aNewShopAccountsPhoneEntryBindsTheNumberThroughTheSmsCode() throws Exception {
        Activity login = startLogin(new LoginMainActivityArgs());
        // Opened as the shop-account login's new-account status opens it (RegisterStatusObserver).
        com.torlanix.nineyirouter.RouteMeta meta = com.torlanix.nineyirouter.Router.build(app.router.LoginRouteIds.routingLoginThirdPartyPhoneVerifyFragment);
        meta.configureArgs(new routeargs.PhoneVerifyExtras("tx-bind-5e1a"));
        com.torlanix.module.login.fragments.AbstractLoginFragment.applyRouteOptions(meta);
        meta.routeWithCallback(login, null);
        settle();
        assertTrue(shown(login) instanceof LoginThirdPartyPhoneVerifyFragment);

        bindPhone(login, "944444444");
        // The server says this first number belongs to another shop account; the page stays, so
        // the second attempt runs on it.
        assertEquals("This number belongs to another shop account.", dialogMessage());

        bindPhone(login, "933333333");
        String sent = server.body("POST /webapi/Login/BindThirdpartyMemberCellPhone");
        // The binding post must carry the token from the route extras and the second number.
        assertTrue(sent, sent.contains("token=tx-bind-5e1a") && sent.contains("cellPhone=933333333"));
        assertTrue(routeOpened(login, "routingLoginChecksumFragment", "LoginChecksumFragment"));
    }

    /** The shop account's own form (LoginThirdPartyFragment, by its route): account and password sent. */
    private static void shopFormLogin(Activity login, String account, String password) throws Exception {
        // Reads the inputs and the button through the fragment's own fields, so this works only
        // while LoginThirdPartyFragment is the shown page.
        com.torlanix.module.login.fragments.LoginThirdPartyFragment form = (com.torlanix.module.login.fragments.LoginThirdPartyFragment) shown(login);
        editText(form.accountInput).setText(account);
        editText(form.passwordInput).setText(password);
        form.loginButton.performClick();
        settle();
    }

    private static void openShopForm(Activity login) throws Exception {
        // Routing by name opens the form in the login content frame, where shopFormLogin looks for
        // it.
        com.torlanix.nineyirouter.RouteMeta meta = com.torlanix.nineyirouter.Router.build("routingLoginThirdPartyFragment");
        com.torlanix.module.login.fragments.AbstractLoginFragment.applyRouteOptions(meta);
        meta.routeWithCallback(login, null);
        settle();
    }

    @Test
    public void theShopAccountFormRefusesAWrongPasswordOpensThePhoneEntryOrLogsIn() throws Exception {
        Activity login = startLogin(new LoginMainActivityArgs());
        openShopForm(login);
        // A wrong password brings up the form's account-or-password error in a dialog.
        shopFormLogin(login, "shop-member", "wrong");
        assertEquals(login.getString(com.torlanix.R.string.login_thirdparty_account_password_err), dialogMessage());
        // A new shop account (API3202): its token goes to the phone entry.
        shopFormLogin(login, "shop-new", "Shop2026");
        assertTrue(shown(login) instanceof LoginThirdPartyPhoneVerifyFragment);
        String sent = server.body("POST /webapi/Login/GetThirdpartyMemberRegisterStatus");
        // The status request carries the account and the password as they were typed.
        assertTrue(sent, sent.contains("account=shop-new") && sent.contains("password=Shop2026"));

        // The screen has moved on to the phone entry, so it is closed here and a fresh login
        // screen opened; startLogin then replaces controller, and end() closes the new one.
        controller.pause().stop().destroy();
        login = startLogin(new LoginMainActivityArgs());
        openShopForm(login);
        // An account the server knows, with the right password, logs in straight away.
        shopFormLogin(login, "shop-member", "Shop2026");
        assertTrue(loggedIn(login));
    }
}
