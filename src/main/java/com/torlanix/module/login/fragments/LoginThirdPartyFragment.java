/*
 * Shows a third-party account-and-password login form and wires up its scroll, login and
 * forgot-password actions. On attach it caches the provider type from the shared login component.
 * onCreateView inflates the layout, masks the password field, hides the keyboard on scroll, and
 * hands taps on the login button to OnLoginClickListener with an activity-scoped
 * LoginPasswordViewModel. OnLoginClickListener and RegisterStatusObserver read this fragment's
 * public fields, so onAttach and onCreateView must run before a login tap.
 */
package com.torlanix.module.login.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.TrackingCurrency;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;

import baseres.BaseStringIds;

import app.login.LoginComponentProvider;

import app.dialog.DialogHelper;
import app.dialog.ViewUtils;

import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.module.login.ui.LoginScrollView;

import login.bridge.LoginLayoutIds;
import login.bridge.LoginPasswordViewModel;
import login.bridge.LoginResourceIds;
import login.bridge.LoginStringIds;

import analytics.AnalyticsTracker;

    public class LoginThirdPartyFragment extends AbstractLoginFragment {

        /**
         * Set in onAttach and later passed by RegisterStatusObserver into AfterLoginHelper.
         */
        public int providerType;
        /**
         * Fixed once per fragment instance in the constructor and handed to onLoginSuccess as the
         * session id.
         */
        public final String sessionId;
        /**
         * These three views stay null until onCreateView runs, and OnLoginClickListener reads the
         * text of the two inputs.
         */
        public CustomInputTextLayout accountInput;
        public CustomInputTextLayout passwordInput;
        public Button loginButton;

        public LoginThirdPartyFragment() {
            // Reading the logger makes sure AnalyticsTracker is initialized.
            AnalyticsLogger logger = AnalyticsTracker.logger;
            // A new code is taken for each fragment instance, so a recreated fragment gets a
            // different session id.
            this.sessionId = TrackingCurrency.code();
        }

        @Override
        public final void onAttach(Context context) {
            // Re-read from the shared login component on every attach, so it follows that
            // component's current value.
            this.providerType = LoginComponentProvider.loginComponent.providerType;
            super.onAttach(context);
        }

        @Nullable
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(LoginLayoutIds.login_shopown_fragment, container, false);
            accountInput = (CustomInputTextLayout)
                    rootView.findViewById(LoginResourceIds.login_ownshop_account);
            passwordInput = (CustomInputTextLayout)
                    rootView.findViewById(LoginResourceIds.login_ownshop_password);
            // Masks the input and adds a show/hide toggle, so the password is hidden by default.
            passwordInput.setPasswordMode();
            passwordInput.showPasswordToggle();
            loginButton =
                    rootView.findViewById(LoginResourceIds.login_ownshop_loginbtn);

            LoginScrollView loScrollView = rootView.findViewById(LoginResourceIds.login_ownshop_scrollview);
            // Any scroll, whatever its offsets, closes the keyboard for both inputs.
            loScrollView.setOnScrollListener(new LoginScrollView.OnScrollListener() {
                @Override
                public void onScrolled(int l, int t, int oldl, int oldt) {
                    ViewUtils.hideKeyboard(getContext(), accountInput);
                    ViewUtils.hideKeyboard(getContext(), passwordInput);
                }
            });


            // Scoping to requireActivity shares one view model with the activity's other
            // fragments. requireActivity throws if the fragment is not attached.
            LoginPasswordViewModel loginPasswordViewModel = new ViewModelProvider(LoginThirdPartyFragment.this.requireActivity()).get(LoginPasswordViewModel.class);

            loginButton.setOnClickListener(new OnLoginClickListener(this, loginPasswordViewModel));

            // The forgot-password notice is passed an empty title and an empty cancel label, with
            // ForgetPasswordDialogListener as its callback.
            rootView.findViewById(LoginResourceIds.id_login_ownshop_forgetpassword).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = getActivity();
                    String title = "";
                    String message = getString(LoginStringIds.login_thirdparty_forget_password);
                    String okText = getString(BaseStringIds.ok);
                    String cancelText = "";
                    ForgetPasswordDialogListener callback = new ForgetPasswordDialogListener();
                    DialogHelper.showDialog(context, callback,
                            null, title, message, okText, cancelText);
                }
            });

            return rootView;
        }



    }
