package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import app.wallet.ui.VerifyStateHolder;
import com.garravio.sdk.wallet.ActivationFragment;
import com.torlanix.R;
import com.torlanix.views.NyBottomNavigationView;
import java.net.HttpURLConnection;
import java.net.URL;
import launch.AppDriver;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue #18 (w18a round 29): the wallet's SMS page resends the code through the first commit's
 * resendVerificationAction (ResendVerificationCoroutine) on the page's model: the server gets the
 * code request again, the page stops loading, takes the answer and its "no SMS received" section
 * stays open for another resend.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletSmsResendTest extends WalletTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
        newRun();
    }

    @AfterClass
    public static void restore() throws Exception {
        newRun();
    }

    /** A new wallet user (the stub server's per-run wallet state, as WalletTopUpPayTest resets it). */
    private static void newRun() throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("torlanix.host") + "/wallet-sdk/m16c/new-run").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().write("{}".getBytes());
        assertEquals(200, post.getResponseCode());
    }

    private static int codeRequests() throws Exception {
        int n = 0;
        for (String r : AppDriver.server().requests()) if (r.startsWith("POST /wallet-sdk/users/") && r.endsWith("/verifications")) n++;
        return n;
    }

    @Test
    public void theSmsPageSendsTheCodeAgain() throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        NyBottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && bar.getChildCount() < 6) idle(50);
        bar.getChildAt(5).performClick();
        Activity screen = follow(main, "Welcome to Torlanix Pay");
        screen.findViewById(R.id.next_step).performClick();
        FragmentActivity wallet = (FragmentActivity) screen;
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end
                && !(wallet.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof ActivationFragment)) idle(50);
        idle(1000);
        VerifyStateHolder<?, ?> code = ((ActivationFragment) wallet.getSupportFragmentManager().findFragmentById(R.id.content_fragment)).getVerifyViewModel();
        int sent = codeRequests();
        code.getVerifyData().setValue(null);

        // The "no SMS received" section's resend.
        code.getNoReceiveSms().getValue().getResendVerification().invoke();
        idle(1500);
        assertEquals(sent + 1, codeRequests());
        assertEquals(Boolean.FALSE, code.getLoading().getValue());
        assertNotNull(code.getVerifyData().getValue());
        assertNull(code.getVerifyError().getValue());
        assertFalse(code.getNoReceiveSms().getValue().getRestricted());
    }
}
