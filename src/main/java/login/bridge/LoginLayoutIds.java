package login.bridge;

/**
 * Layout ids of the login screens, taken from the generated R.
 */
public final class LoginLayoutIds {
    public static int login_main_activity = com.torlanix.R.layout.login_main_activity;
}
