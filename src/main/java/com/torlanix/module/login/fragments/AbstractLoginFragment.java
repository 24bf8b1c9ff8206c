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

    /** Readies a route from one login page to the next: it replaces the page in the login content frame, without a transition. */
    public static void prepareRoute(com.torlanix.nineyirouter.RouteMeta meta) {
        meta.configureArgs(login.NoTransitionExtras.INSTANCE);
        meta.configureArgs(builder -> {
            builder.fragment(LoginContentFrameConfigurator.INSTANCE);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Same as {@link #prepareRoute}: the next login page replaces this one in the login content frame. */
    public static void applyRouteOptions(com.torlanix.nineyirouter.RouteMeta routeMeta) {
        prepareRoute(routeMeta);
    }
}
