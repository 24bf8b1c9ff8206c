/*
 * Starts a third-party login on a tap. It shows the shared login progress, sets the view model's
 * mode to third-party, reads the account and password from the fragment's inputs, and asks the API
 * for the member's register status. The reply goes to a RegisterStatusObserver, and the
 * subscription is added to the fragment's disposables.
 */
package com.torlanix.module.login.fragments;

import android.view.View;

import shopconfig.DetailState;

import com.torlanix.retrofit.TorlaNixApiClient;

import od.LoginCallbacks;
import login.bridge.LoginPasswordViewModel;

public final class OnLoginClickListener implements View.OnClickListener {
    public final LoginThirdPartyFragment fragment;
    public final LoginPasswordViewModel viewModel;

    public OnLoginClickListener(LoginThirdPartyFragment loginThirdPartyFragment, LoginPasswordViewModel loginPasswordViewModel) {
        this.fragment = loginThirdPartyFragment;
        this.viewModel = loginPasswordViewModel;
    }

    @Override
    public void onClick(View view) {
        // RegisterStatusObserver.onNext finishes this progress when the reply arrives.
        AbstractLoginFragment.getLoginProgress().start();
        this.viewModel.setLoginMode(DetailState.ThirdParty);
        String account = this.fragment.accountInput.getText();
        String password = this.fragment.passwordInput.getText();
        LoginCallbacks loginCallbacks = AbstractLoginFragment.getLoginCallbacksHolder().callbacks;
        // With no callbacks registered, -1 is sent as the shop id.
        int shopId = loginCallbacks != null ? loginCallbacks.getShopId() : -1;
        RegisterStatusObserver registerStatusObserver = new RegisterStatusObserver(this);

        // Adding the subscription to the fragment ties it to the fragment's disposables, so it is
        // released together with them.
        this.fragment.addDisposable(TorlaNixApiClient.getThirdpartyMemberRegisterStatus(account, password,
                shopId)
                .subscribeWith(registerStatusObserver));
    }
}
