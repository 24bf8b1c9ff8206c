package callbacks;

/** Date-format string ids, taken from the generated R. */
public final class StringResourceIds {
    public static final int date_format_yyyy_mm_dd = com.torlanix.R.string.date_format_yyyy_mm_dd;
    public static final int date_format_mm_dd = com.torlanix.R.string.date_format_mm_dd;
}
