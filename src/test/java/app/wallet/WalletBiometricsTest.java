package app.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.Checkable;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garravio.sdk.wallet.PasscodeFragment;
import com.garravio.sdk.wallet.SettingsFragment;
import com.torlanix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The wallet settings' biometric switch, off, opens the passcode page
 * (destination "BioMetrics"); a wrong passcode is refused by the server's grant, the right one
 * starts the biometric prompt, whose cipher saves the passcode; the page returns to the settings
 * with the switch on.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBiometricsTest extends WalletTestBase {

    @Test
    public void theSettingsSwitchSavesThePasscodeForBiometricUnlock() throws Exception {
        Activity screen = activateNewWallet();

        // The device has a strong biometric sensor; the wallet's home opens the settings.
        ShadowBiometricManager bio = org.robolectric.shadow.api.Shadow.extract(screen.getSystemService(android.hardware.biometrics.BiometricManager.class));
        bio.setCanAuthenticate(true);
        bio.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG);
        screen.findViewById(R.id.activate_success_exit).performClick();
        idle(300);
        tapText(screen.findViewById(R.id.content_fragment), "Settings");
        screen = follow(screen, "Change passcode");
        Checkable biometrics = screen.findViewById(R.id.biometrics_entry_switch);
        assertFalse(biometrics.isChecked());

        // The switch opens the passcode page; a wrong passcode is refused.
        ((View) biometrics).performClick();
        screen = follow(screen, "Enter your current passcode");
        FragmentActivity activity = (FragmentActivity) screen;
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof PasscodeFragment);
        for (String digit : "111111".split("")) tapText(screen.findViewById(R.id.content_fragment), digit);
        screen = follow(screen, "Wrong passcode");
        assertEquals(null, ShadowBiometricPrompt.getCurrentPrompt());

        // The right one starts the biometric prompt.
        for (String digit : "135790".split("")) tapText(screen.findViewById(R.id.content_fragment), digit);
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        Fragment prompt = null;
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (prompt == null || ShadowBiometricPrompt.getCurrentPrompt() == null)) {
            idle(50);
            prompt = page.getChildFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment");
        }
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());

        // The user's finger passes: the host's prompt hands back no cipher under Robolectric, so the
        // prompt's own cipher (the app's, on the key store's key) comes back as the device would.
        Field model = prompt.getClass().getDeclaredField("mViewModel");
        model.setAccessible(true);
        Object viewModel = model.get(prompt);
        Method crypto = viewModel.getClass().getDeclaredMethod("getCryptoObject");
        crypto.setAccessible(true);
        Constructor<BiometricPrompt.AuthenticationResult> result =
                BiometricPrompt.AuthenticationResult.class.getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        Method succeeded = prompt.getClass().getDeclaredMethod("onAuthenticationSucceeded", BiometricPrompt.AuthenticationResult.class);
        succeeded.setAccessible(true);
        succeeded.invoke(prompt, result.newInstance(crypto.invoke(viewModel), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));

        // Saved: back on the settings with the switch on.
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end
                && !(activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof SettingsFragment)) idle(50);
        idle(300);
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        assertTrue(settings.getBiometricAuth().getAuthenticator().hasSavedCredential());
        assertTrue(((Checkable) screen.findViewById(R.id.biometrics_entry_switch)).isChecked());
    }
}
