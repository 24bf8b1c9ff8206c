/*
 * Copies string resource ids from the com.torlanix generated R class into public static fields of
 * this package, so callers can read them from here. Each value is read once, when this class
 * initializes.
 */
package app.callbacks;

/**
 * Strings of the member zone's spending detail (ConsumeDetailClickListener), taken
 * from the generated R.
 */
public final class StringIds {
    /**
     * The fields are not final, so an assignment elsewhere changes what later readers see here,
     * while R itself keeps its own id.
     */
    public static int brivanor_consumedetail_title = com.torlanix.R.string.brivanor_consumedetail_title;
    public static int brivanor_consumedetail_title_crm = com.torlanix.R.string.brivanor_consumedetail_title_crm;
    public static int brivanor_buydetail_total_consume_online = com.torlanix.R.string.brivanor_buydetail_total_consume_online;
    public static int brivanor_buydetail_total_consume = com.torlanix.R.string.brivanor_buydetail_total_consume;
    public static int brivanor_consume_point_title = com.torlanix.R.string.brivanor_consume_point_title;
    public static int brivanor_buydetail_lastupdate = com.torlanix.R.string.brivanor_buydetail_lastupdate;
    public static int brivanor_buydetail_actionbartitle = com.torlanix.R.string.brivanor_buydetail_actionbartitle;
    public static int brivanor_trades_sum_with_colon_and_name = com.torlanix.R.string.brivanor_trades_sum_with_colon_and_name;
    public static int member_zone_member_level_infinity = com.torlanix.R.string.member_zone_member_level_infinity;
    public static int member_zone_member_level_valid_period = com.torlanix.R.string.member_zone_member_level_valid_period;
}
