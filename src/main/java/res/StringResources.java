package res;

/**
 * String ids shared by the login screens, taken from the generated R.
 */
public final class StringResources {
    public static int login_process_confirm = com.torlanix.R.string.login_process_confirm;
    public static int login_process_cancel = com.torlanix.R.string.login_process_cancel;
    public static int restricted_product = com.torlanix.R.string.restricted_product;
    public static int restricted_product_wording = com.torlanix.R.string.restricted_product_wording;
    public static int restricted_product_wording_hk = com.torlanix.R.string.restricted_product_wording_hk;
    public static int restricted_product_btn_adult_enter = com.torlanix.R.string.restricted_product_btn_adult_enter;
    public static int restricted_product_btn_underage_leave = com.torlanix.R.string.restricted_product_btn_underage_leave;
}
