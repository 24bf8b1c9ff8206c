/* Stand-in for the reCAPTCHA SDK's action (see Recaptcha.java). */
package com.google.android.gms.recaptcha;

public class RecaptchaAction {
    private final RecaptchaActionType action;

    public RecaptchaAction(RecaptchaActionType action) {
        this.action = action;
    }

    public RecaptchaActionType getAction() {
        return action;
    }
}
