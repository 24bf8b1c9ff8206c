package app.brivanor;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.linecorp.linesdk.auth.LineLoginResult;
import com.linecorp.linesdk.widget.LoginButton;
import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.brivanor.v3.BrivaNorFragmentV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * LINE binding's second form: the zone reads the LINE login channel from the shop's
 * login settings (LineChannelIdLaunch, line_channel.json), the consent's sign-in runs with it, and the bind
 * goes through the view model (BindLineMemberLaunch → BindingLineMemberCollector) to the result.
 */
@RunWith(RobolectricTestRunner.class)
public class LineBindingChannelTest extends MemberZoneTestBase {

    @Test
    public void theConsentSignsInWithTheLoginSettingsChannelAndTheViewModelBinds() throws Exception {
        MainActivity main = openZone();
        BrivaNorFragmentV3 zone = (BrivaNorFragmentV3) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (int i = 0; i < 200 && zone.viewModel.getLineChannelId().getValue() == null; i++) idle();
        assertEquals("1657000000", zone.viewModel.getLineChannelId().getValue());

        new LineBindingFlow(zone).showConsent();
        idle();
        View consent = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("lineBindingPrivacyDialog")).getView();
        consent.findViewById(R.id.checkbox_agree).performClick();
        LoginButton.setNextResult(LineLoginResult.success("line-token"));
        consent.findViewById(R.id.dialog_positive_btn).performClick();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) idle();
        assertEquals("LINE bound", ShadowToast.getTextOfLatestToast());
    }
}
