package gares;

/** Analytics event names, taken from the generated R. */
public final class GaStrings {
    public static int ga_category_ui_action = com.torlanix.R.string.ga_category_ui_action;
    public static int ga_action_member = com.torlanix.R.string.ga_action_member;
    public static int ga_label_logout = com.torlanix.R.string.ga_label_logout;
}
