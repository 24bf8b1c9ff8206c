package com.torlanix.module.login.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import loginevents.AuthTokenHolder;
import loginevents.FacebookLoginTracker;

/**
 * Base of the fragments shown in LoginMainActivity's content frame: keeps the hosting activity and
 * gives access to the login-wide holders the activity fills in.
 */
public abstract class AbstractLoginFragment extends Fragment {

    private FragmentActivity loginActivity;

    /** The activity hosting this login screen; set in onAttach. */
    public FragmentActivity getLoginActivity() {
        return loginActivity;
    }

    /** The running login's state, including the login activity's callbacks. */
    public static AuthTokenHolder getLoginHelperHolder() {
        return AuthTokenHolder.getInstance();
    }

    /** The holder of the login activity's progress callback. */
    public static FacebookLoginTracker getFacebookLoginTracker() {
        return FacebookLoginTracker.getInstance();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            loginActivity = (FragmentActivity) context;
        }
    }

    /** Disposed with the fragment's view-independent work in onDestroy. */
    public final app.rx.CompositeDisposableHelper mCompositeDisposableHelper = new app.rx.CompositeDisposableHelper();

    /** The disposables under the after-login step's name (RegisterStatusObserver). */
    public final app.rx.CompositeDisposableHelper loginListener = mCompositeDisposableHelper;

    /** Ties [disposable] to this screen (OnLoginClickListener). */
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        mCompositeDisposableHelper.add(disposable);
    }

    /** The login's progress (OnLoginClickListener, RegisterStatusObserver): the loading dialog. */
    public static LoadingDialog getLoginProgress() {
        return loadingDialog();
    }

    /** The running login's state under LoginSuccessCallback's name. */
    public static AuthTokenHolder loginCallbackHolder() {
        return getLoginHelperHolder();
    }

    /** The login activity's callbacks (OnLoginClickListener). */
    public static LoginCallbacksHolder getLoginCallbacksHolder() {
        return new LoginCallbacksHolder(getLoginHelperHolder().getCallback());
    }

    public void setLoginActivity(FragmentActivity activity) {
        loginActivity = activity;
    }

    /** The hosting activity; throws when the fragment is not attached. */
    public FragmentActivity requireLoginActivity() {
        if (loginActivity == null) throw new IllegalStateException("Fragment " + this + " not attached to a login activity.");
        return loginActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        LoadingDialog.INSTANCE.activity = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposableHelper.clear();
    }

    /** Tells the running login activity how the login ended (it finishes on success). */
    public static LoginNotifier getNotifer() {
        return LoginNotifier.INSTANCE;
    }

    /** The login screens replace one another in the login activity's content frame without a transition. */
    public static void applyRouteOptions(com.torlanix.nineyirouter.RouteMeta routeMeta) {
        routeMeta.configureArgs(login.NoTransitionExtras.INSTANCE);
        routeMeta.configureArgs(login.WithInfoLambda.INSTANCE);
    }

    /** Same as {@link #applyRouteOptions} (another name for it). */
    public static void prepareRoute(com.torlanix.nineyirouter.RouteMeta routeMeta) {
        applyRouteOptions(routeMeta);
    }

    /** Same as {@link #applyRouteOptions} (login.password.ui.DialogClickListener's name for it). */
    public static void setLoginRouteMeta(com.torlanix.nineyirouter.RouteMeta routeMeta) {
        applyRouteOptions(routeMeta);
    }

    /** Who follows the login's progress (phone number and country code entered). */
    public static LoginProcessStats getLoginProcessStats() {
        return LoginProcessStats.INSTANCE;
    }

    /** The login screens' one loading dialog, shown over the current login activity. */
    public static LoadingDialog loadingDialog() {
        return LoadingDialog.INSTANCE;
    }

    public static final class LoginNotifier {
        static final LoginNotifier INSTANCE = new LoginNotifier();

        public void notifyLoginSuccess() {
            if (AuthTokenHolder.getInstance().getCallback() != null) AuthTokenHolder.getInstance().getCallback().postLoginEvent(true);
        }

        public void notifyLoginFailed() {
            if (AuthTokenHolder.getInstance().getCallback() != null) AuthTokenHolder.getInstance().getCallback().postLoginEvent(false);
        }

        public void onRegisterReminderClicked() {
        }

        public void onNoReceiveSmsClicked() {
        }
    }

    public interface LoginProcessListener {
        void setPhoneNumber(String phoneNumber);

        void setCountryCode(String countryCode);
    }

    public static final class LoginProcessStats {
        static final LoginProcessStats INSTANCE = new LoginProcessStats();

        public LoginProcessListener loginProcessListener;

        public LoginProcessListener getLoginProcessListener() {
            return loginProcessListener;
        }
    }

    public static final class LoadingDialog {
        static final LoadingDialog INSTANCE = new LoadingDialog();

        private android.app.Dialog dialog;

        /** The activity of the login screen in front (set as each login screen resumes). */
        FragmentActivity activity;

        public void show() {
            if (activity == null || (dialog != null && dialog.isShowing())) return;
            dialog = new android.app.Dialog(activity);
            dialog.setContentView(new android.widget.ProgressBar(activity));
            dialog.setCancelable(false);
            dialog.show();
        }

        /** The progress starts. */
        public void start() {
            show();
        }

        /** The progress ends. */
        public void finish() {
            dismiss();
        }

        public void dismiss() {
            if (dialog != null) dialog.dismiss();
            dialog = null;
        }
    }
}
