/*
 * Holds layout resource ids as literal integers for inflating the activity, dialog, bottom sheet,
 * fragment and toolbar layouts. Each literal must equal the id the resource build gives that name.
 * An id with no matching layout makes inflation throw.
 */
package app.wallet.ui;

public final class LayoutIds {
    public static int activity_wallet = 2131558444;
    public static int bottom_sheet_add_credit_card = 2131558461;
    public static int bottom_sheet_card_switch = 2131558462;
    public static int dialog_confirm = 2131558592;
    public static int dialog_error = 2131558594;
    public static int dialog_left_right_btn = 2131558598;
    public static int dialog_pay_fail = 2131558607;
    public static int dialog_pay_success = 2131558608;
    public static int dialog_stored_value_success = 2131558613;
    public static int dialog_up_down = 2131558614;
    public static int fragment_activate_success = 2131558642;
    public static int fragment_confirm_to_pay = 2131558646;
    public static int fragment_credit_card_manage = 2131558649;
    public static int fragment_manage = 2131558656;
    public static int fragment_open_instalment = 2131558660;
    public static int fragment_pass_code = 2131558661;
    public static int fragment_passcode_modify = 2131558662;
    public static int fragment_pay_offline = 2131558663;
    public static int fragment_restricted = 2131558666;
    public static int fragment_settings = 2131558668;
    public static int fragment_stored_value = 2131558669;
    public static int fragment_verify = 2131558670;
    public static int fragment_web = 2131558671;
    public static int fragment_welcome = 2131558672;
    /**
     * toolbar_simple lies far above the rest: 2131559231, against 2131558672 for fragment_welcome.
     * It follows the alphabetical order of names, not any grouping by screen.
     */
    public static int toolbar_simple = 2131559231;
}
