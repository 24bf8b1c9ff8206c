package com.torlanix.brivanor.v3.cardmanager;

import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.torlanix.R;

/**
 * The member card manager (route MemberCardManagerActivity, link /v2/MembershipCard): hosts
 * MemberCardManagerFragment in content_frame (the bind screen's route replaces it there), with a progress bar.
 */
public class MemberCardManagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_card_manager_activity);
        setTitle(R.string.member_card_manager_title);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.member_card_toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationOnClickListener(new app.listeners2.ActionClickListener(this, 1));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new MemberCardManagerFragment(), "MemberCardManagerFragment")
                    .commitNow();
        }
    }

    /** The toolbar's navigation: closes the screen shown over the card list, else the manager. */
    public void onNavigationClick() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /** Shows the member card privacy policy over the card list. */
    public void openPrivacyPolicy() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_frame, new MemberCardPrivacyPolicyFragment(), "MemberCardPrivacyPolicyFragment")
                .addToBackStack("MemberCardPrivacyPolicyFragment")
                .commit();
    }

    public void showProgressBar(boolean shouldShow) {
        findViewById(R.id.member_card_progress).setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /** Reloads the cards (ActivityRefreshLambda). */
    public void refreshData() {
        MemberCardViewModel.loadCards(new androidx.lifecycle.ViewModelProvider(this).get(MemberCardViewModel.class));
    }

    /** The progress bar under the name the forgotten-card flow's ActivityToggleLambda calls. */
    public static void setProgressbarVisible(MemberCardManagerActivity activity, boolean shouldShow) {
        activity.showProgressBar(shouldShow);
    }

    /** The progress bar under the name ProgressVisibilityHandler calls. */
    public void setProgressVisible(boolean shouldShow) {
        showProgressBar(shouldShow);
    }

    /** The exit is confirmed (ExitConfirmListener): the screen closes. */
    public void onExitConfirmed() {
        finish();
    }

    /** The wallet's stored-value page for MembershipCardBindLambda (a wallet SDK handler made on first use). */
    public final kotlin.Lazy<app.wallet.CardDispatcher> walletNavigator =
            kotlin.LazyKt.lazy(() -> new app.wallet.CardDispatcher(new app.wallet.WalletSdkHandler(this)));
}
