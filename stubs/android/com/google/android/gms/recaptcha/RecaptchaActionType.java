/* Stand-in for the reCAPTCHA SDK's action type (see Recaptcha.java). */
package com.google.android.gms.recaptcha;

public class RecaptchaActionType {
    public final String name;

    public RecaptchaActionType(String name) {
        this.name = name;
    }
}
