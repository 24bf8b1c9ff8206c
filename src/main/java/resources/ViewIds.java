package resources;

/**
 * View ids of the search page's rows, taken from the generated R.
 */
public final class ViewIds {
    public static int search_header_title = com.torlanix.R.id.search_header_title;
    public static int clear_history = com.torlanix.R.id.clear_history;
    public static int search_suggest_title = com.torlanix.R.id.search_suggest_title;
}
