package app.wallet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.FragmentActivity;

import com.garravio.sdk.wallet.ConfirmToPayFragment;
import com.garravio.sdk.wallet.ConfirmToPayViewModel;
import com.garravio.sdk.wallet.SelectInstalmentFunction;
import com.garravio.sdk.wallet.SelectMethodReference;
import app.wallet.ui.CreditCardTransaction;
import com.garravio.sdk.wallet.PaymentMethod;
import com.torlanix.R;
import com.torlanix.wallet.WalletWelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new wallet user's activation success page opens the stored-value page
 * (Compose): a keypad amount below the limit warns, a deposit option tops up and the balance rises. A pay link opens the confirm-to-pay
 * page with the order's amount: the credit card answers unpaid, the stored value pays.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpPayTest extends WalletTestBase {

    @Test
    public void topUpRaisesTheBalanceAndThePayLinkIsPaidWithStoredValue() throws Exception {
        Activity screen = activateNewWallet();

        // Top up (Compose): the activation success page's stored-value entry shows the balance; 50 on
        // the keypad is below the lower limit (warning), the 1000 option is taken, then the new balance.
        // "Go to my wallet" (OpenWalletLambda) puts the cards page over the success page.
        screen.findViewById(R.id.activate_success_exit).performClick();
        idle(300);
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof com.garravio.sdk.wallet.ManageFragment);
        app.wallet.ui.DialogHelper.navigate((FragmentActivity) screen, new com.garravio.sdk.wallet.ActivateSuccessFragment(), new android.os.Bundle(), app.wallet.ui.NavigationMode.Replace);
        idle(300);
        screen.findViewById(R.id.stored_value_entry).performClick();
        waitFor(screen, "NT$300");
        waitFor(screen, "Torlanix Card"); // the card's name, as the pay page gives it
        // RecommendationsFetcher: the server's deposit recommendation leaves the stored value chosen.
        com.garravio.sdk.wallet.StoredValueViewModel recommended = new androidx.lifecycle.ViewModelProvider(((FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(R.id.content_fragment)).get(com.garravio.sdk.wallet.StoredValueViewModel.class);
        for (int i = 0; i < 200 && recommended.getPayType().getValue() == null; i++) idle(50);
        assertEquals(com.garravio.sdk.wallet.data.paytype.PayType.StoredValue, recommended.getPayType().getValue());
        tap(screen, "5");
        tap(screen, "0");
        waitFor(screen, "Top up NT$100 to NT$10,000 at a time; the balance may not exceed NT$50,000");
        tap(screen, "NT$1,000");
        tap(screen, "Confirm");
        waitFor(screen, "NT$1,300");
        // StoredValueResultHandler confirms it with the card and the new balance (ConfirmDialogData).
        android.app.Dialog done = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) done.findViewById(android.R.id.message)).getText().toString().contains("balance NT$1,300"));
        done.dismiss();
        waitFor(screen, "Topped up NT$1,000"); // GetTransactionCoroutine reads the top-up back
        // The in-store tab: the card's pay code (StoredValuePayCodeCoroutine) as QR
        // (GenerateQrCodeBitmapCoroutine), counting down to its expiry (ExpiryCountDownTimer).
        tap(screen, "In store");
        com.garravio.sdk.wallet.StoredValueViewModel sv = new androidx.lifecycle.ViewModelProvider(((FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(R.id.content_fragment)).get(com.garravio.sdk.wallet.StoredValueViewModel.class);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (sv.getUiState().getValue().getQrCodeData() == null
                || sv.getUiState().getValue().getQrCodeData().getImage() == null || sv.getCountdown().getValue() == null)) idle(50);
        assertTrue(sv.getUiState().getValue().getQrCodeData().getName().startsWith("PAY-"));
        assertTrue(sv.getCountdown().getValue() > 0);

        // Confirm to pay: the pay link's order (750); the card answers unpaid, the stored value pays.
        welcome.getHandler().openPage(new WalletPage.PayWithUrl("https://pay.example/pay?code=pending-order"), false, false);
        screen = follow(screen, "Amount: 750");
        // ConfirmToPayScreen on ConfirmToPayViewModel: the default card can't pay, another card
        // loads its instalments (the first chosen; 6 picked), the card answers unpaid, the stored value pays.
        ConfirmToPayFragment pay = (ConfirmToPayFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        ConfirmToPayViewModel vm = pay.getViewModel();
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && vm.getPaymentMethodsLiveData().getValue() == null) idle(50);
        java.util.List<app.wallet.ui.PaymentMethod> methods = vm.getPaymentMethodsLiveData().getValue().getMethods();
        // AddCardFunction: a user with cards is offered the sheet of card types first.
        new com.garravio.sdk.wallet.AddCardFunction(pay).invoke();
        idle(300);
        ((androidx.fragment.app.DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("add.credit.card")).dismiss();
        new SelectMethodReference(vm).invoke(methods.get(1));
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (selectedCard(vm) == null || selectedCard(vm).getSelectedInstalment() == null)) idle(50);
        assertFalse("the default card can't pay", vm.getCanProceedLiveData().getValue());
        new SelectMethodReference(vm).invoke(methods.get(2));
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !"card-5555".equals(selectedCard(vm).getId())) idle(50);
        assertEquals(3, selectedCard(vm).getSelectedInstalment().getNumberOfInstalment());
        new SelectInstalmentFunction(vm).invoke(selectedCard(vm).getInstalments().get(1));
        assertEquals(6, selectedCard(vm).getSelectedInstalment().getNumberOfInstalment());
        assertTrue(vm.getCanProceedLiveData().getValue());
        pay.pay();
        screen = follow(screen, "Not paid");
        new SelectMethodReference(vm).invoke(methods.get(0));
        assertTrue(vm.getCanProceedLiveData().getValue());
        pay.pay();
        follow(screen, "Paid");
        // A pending payment's page (the payment SDK's) is read back by ConfirmToPayTransactionJob;
        // a pay result error closes the wallet with PayResultError (PayResultErrorHandler).
        vm.setWalletTransactionId("WT-order-1");
        vm.getPaymentUrlState().setValue("https://pay.example/card");
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && vm.getGrantLiveData().getValue() == null) idle(50);
        assertTrue(vm.getGrantLiveData().getValue() instanceof com.garravio.sdk.wallet.PayScreenState.Success);
        // A shared token error's dialog ends the wallet with its result (ErrorActivityHandler).
        new androidx.lifecycle.ViewModelProvider((FragmentActivity) screen).get(com.garravio.sdk.wallet.EnterUiState.class)
                .getSharedError().setValue(com.garravio.sdk.wallet.CartViewModel.DuplicatedLoginDetected);
        idle(200);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("DuplicatedLogin", shadowOf(screen).getResultIntent().getStringExtra("walletResultCode"));
        new com.garravio.sdk.wallet.PayResultErrorHandler().invoke((FragmentActivity) screen);
        assertEquals("PayResultError", shadowOf(screen).getResultIntent().getStringExtra("walletResultCode"));
    }

    private static CreditCardTransaction selectedCard(ConfirmToPayViewModel vm) {
        for (app.wallet.ui.PaymentMethod method : vm.getPaymentMethodsLiveData().getValue().getMethods()) {
            if (method.isSelected()) return (CreditCardTransaction) method;
        }
        return null;
    }

    @Test
    public void shortBalancesAreRefused() {
        PaymentMethod short300 = new PaymentMethod("sv", "StoredValue", app.wallet.ui.NoPayTypeData.instance, false, false, "", java.util.List.of(), 300);
        assertFalse(ConfirmToPayFragment.Companion.canProceed(short300, 750));
        assertTrue(ConfirmToPayFragment.Companion.canProceed(short300, 300));
    }

    /** One balance: the top-up (paid with the server's card) raises it, and the pay page shows the same. */
    @Test
    public void thePayPageShowsTheBalanceATopUpRaised() throws Exception {
        newRun();
        Activity screen = activateNewWallet();
        screen.findViewById(R.id.stored_value_entry).performClick();
        waitFor(screen, "NT$300");
        assertTrue(composeTexts(screen).keySet().toString(), composeTexts(screen).keySet().stream().anyMatch(t -> t.contains("Torlanix Bank")));
        tap(screen, "NT$500");
        tap(screen, "Confirm");
        waitFor(screen, "NT$800");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        welcome.getHandler().openPage(new WalletPage.StoredValue(null, com.garravio.sdk.wallet.WalletExtras.MembershipCard), false, false);
        waitFor(follow(screen, "Pay in store"), "NT$800");
        newRun();
    }
}
