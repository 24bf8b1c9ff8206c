/*
 * Stand-in for Google's reCAPTCHA for Android SDK (com.google.android.gms:play-services-recaptcha),
 * a verification service that no registry here serves. It keeps only the members the app calls:
 * Recaptcha.getClient(activity).init(siteKey) gives a handle, execute(handle, action) a token,
 * close(handle) ends it. It asks no server: the token is "stand-in-recaptcha-token-<action>", which
 * the shop's stub server takes like any token.
 */
package com.google.android.gms.recaptcha;

import android.app.Activity;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient();
    }
}
