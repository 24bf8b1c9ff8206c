/*
 * Gives fixed names in this package to string resource ids from the generated R; each field holds
 * an int id that a Context's resources turn into text.
 */
package common;

/** Common button texts. */
public final class AppStrings {
    public static final int ok = com.torlanix.R.string.ok;
    /**
     * Besides ok, the fields from here down are member level strings.
     */
    public static final int member_level_updatetime = com.torlanix.R.string.member_level_updatetime;
    public static final int member_level_trades_sum_title_v1 = com.torlanix.R.string.member_level_trades_sum_title_v1;
    public static final int member_level_limitdate = com.torlanix.R.string.member_level_limitdate;
    public static final int brivanor_forever = com.torlanix.R.string.brivanor_forever;
    public static final int member_level_expirydate = com.torlanix.R.string.member_level_expirydate;
    public static final int member_level_permanent = com.torlanix.R.string.member_level_permanent;
    public static final int member_level_renew_rule = com.torlanix.R.string.member_level_renew_rule;
}
