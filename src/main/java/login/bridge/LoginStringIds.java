package login.bridge;

/**
 * String ids of the login screens, taken from the generated R.
 */
public final class LoginStringIds {
    public static int login_process_go_back_msg = com.torlanix.R.string.login_process_go_back_msg;
}
