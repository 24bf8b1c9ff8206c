package app.cart;

/** Hears that the registration-setting check failed. */
public interface RegistrationSettingCallback {
    void onFailed();
}
