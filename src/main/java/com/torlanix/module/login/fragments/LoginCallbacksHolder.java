package com.torlanix.module.login.fragments;

/** The login activity's callbacks as OnLoginClickListener reads them. */
public final class LoginCallbacksHolder {
    public final od.LoginCallbacks callbacks;

    public LoginCallbacksHolder(od.LoginCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
