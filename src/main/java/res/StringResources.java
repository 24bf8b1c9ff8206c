package res;

/**
 * String ids shared by the login screens, taken from the generated R.
 */
public final class StringResources {
    public static int login_process_confirm = com.torlanix.R.string.login_process_confirm;
    public static int login_process_cancel = com.torlanix.R.string.login_process_cancel;
}
