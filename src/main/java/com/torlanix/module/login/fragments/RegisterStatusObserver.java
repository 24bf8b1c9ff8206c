/*
 * Handles the register-status reply. It first stops the progress that OnLoginClickListener
 * started, then branches on the return code: API3201 completes the login through AfterLoginHelper,
 * API3202 routes to phone verification with the returned token, API3203 shows an account/password
 * error dialog, and API3209 shows the server's message. For any other code, stopping the progress
 * is the only effect.
 */
package com.torlanix.module.login.fragments;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.auth.request.AuthRequestBuilder;

import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;

import baseres.BaseStringIds;
import app.router.LoginRouteIds;
import app.rx.SubscriberBase;

import login.model.LoginType;

import login.afterlogin.AfterLoginHelper;
import login.bridge.LoginStringIds;

import app.dialog.DialogHelper;

import args.ThirdPartyTokenArgs;

public final class RegisterStatusObserver extends SubscriberBase {
    public final OnLoginClickListener onLoginClickListener;

    public RegisterStatusObserver(OnLoginClickListener onLoginClickListener) {
        this.onLoginClickListener = onLoginClickListener;
    }

    @Override
    public void onNext(Object value) {
        // The cast assumes the stream emits LoginThirdPartyReturnCode; any other type throws
        // ClassCastException.
        LoginThirdPartyReturnCode loginThirdPartyReturnCode = (LoginThirdPartyReturnCode) value;
        OnLoginClickListener listener = this.onLoginClickListener;
        // Progress finishes before the branch, so it ends for every code, including unmatched
        // ones.
        AbstractLoginFragment.getLoginProgress().finish();
        LoginThirdPartyFragment loginThirdPartyFragment = listener.fragment;
        // With the constant on the left, a null return code matches no branch and throws nothing.
        if ("API3201".equals(loginThirdPartyReturnCode.getReturnCode())) {
            // requireContext throws IllegalStateException if the fragment has detached before the
            // reply arrives.
            AuthRequestBuilder authRequestBuilder = new AuthRequestBuilder(loginThirdPartyFragment.requireContext()).prepare();
            FragmentActivity activity = loginThirdPartyFragment.getActivity();
            int providerType = loginThirdPartyFragment.providerType;

            AfterLoginHelper afterLoginHelper = new AfterLoginHelper(activity, providerType, loginThirdPartyFragment.loginListener);

            // Uses the session id fixed in the fragment's constructor and the provider type cached
            // in onAttach.
            afterLoginHelper.onLoginSuccess(authRequestBuilder, LoginType.ThirdPartyLogin, loginThirdPartyFragment.sessionId);

        } else if ("API3202".equals(loginThirdPartyReturnCode.getReturnCode())) {
            // For this code the reply's data is expected to carry the token needed by the
            // phone-verification screen.
            String token = loginThirdPartyReturnCode.getData().getToken();
            RouteMeta routeMetaBuilder = Router.instance.build(LoginRouteIds.routingLoginThirdPartyPhoneVerifyFragment);
            routeMetaBuilder.configureArgs(new ThirdPartyTokenArgs(token));
            // The shared route options from AbstractLoginFragment are applied before routing, and
            // the route then runs with no callback.
            AbstractLoginFragment.applyRouteOptions(routeMetaBuilder);
            routeMetaBuilder.routeWithCallback(loginThirdPartyFragment.requireActivity(), null);
        } else if ("API3203".equals(loginThirdPartyReturnCode.getReturnCode())) {
            Context context = loginThirdPartyFragment.getActivity();
            String title = "";
            String message = loginThirdPartyFragment.getString(LoginStringIds.login_thirdparty_account_password_err);
            // Unlike the forgot-password notice, this dialog gets real OK and cancel labels from
            // the base strings.
            String okText = context.getString(BaseStringIds.ok);
            String cancelText = context.getString(BaseStringIds.cancel);

            PasswordErrorDialogListener callback = new PasswordErrorDialogListener();
            DialogHelper.showDialog(context, callback,
                    null, title, message, okText, cancelText);
        } else if ("API3209".equals(loginThirdPartyReturnCode.getReturnCode())) {
            // The message text comes straight from the server reply, not from app resources.
            DialogHelper.showMessageDialog(loginThirdPartyFragment.getActivity(), loginThirdPartyReturnCode.getMessage(), new ReturnMessageDialogListener());

        }
    }
}
