package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import app.wallet.ui.VerifyStateHolder;
import com.garravio.sdk.wallet.ActivationFragment;
import com.torlanix.R;
import launch.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet's SMS page resends the code through
 * resendVerificationAction (ResendVerificationCoroutine) on the page's model: the server gets the
 * code request again, the page stops loading, takes the answer and its "no SMS received" section
 * stays open for another resend.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletSmsResendTest extends WalletTestBase {

    private static int codeRequests() throws Exception {
        int n = 0;
        for (String r : AppDriver.server().requests()) if (r.startsWith("POST /wallet-sdk/users/") && r.endsWith("/verifications")) n++;
        return n;
    }

    @Test
    public void theSmsPageSendsTheCodeAgain() throws Exception {
        Activity screen = openActivation();
        FragmentActivity wallet = (FragmentActivity) screen;
        // The page names the wallet user's phone that the code goes to.
        assertTrue(composeTexts(screen).keySet().toString(), composeTexts(screen).containsKey("SMS code sent to 0912345678"));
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
