/*
 * Groups eight integer constants named after menus in static fields. The static initializer sets
 * them, and the JVM runs it before the first field read. The fields are not final, so a later
 * assignment would change the value for every reader.
 */
package app.callbacks;

public final class MenuResources {
    public static int member_card_manager_menu;
    public static int member_level_menu;
    public static int new_o2o_map_menu;
    public static int notify_menu;
    public static int px_sale_page_list_menu;
    public static int referee_menu;
    public static int setting_menu;
    public static int webview_menu;

    static {
        MenuResources.member_card_manager_menu = 2131689477;
        MenuResources.member_level_menu = 2131689478;
        MenuResources.new_o2o_map_menu = 2131689481;
        MenuResources.notify_menu = 2131689482;
        MenuResources.px_sale_page_list_menu = 2131689484;
        MenuResources.referee_menu = 2131689485;
        MenuResources.setting_menu = 2131689487;
        MenuResources.webview_menu = 2131689489;
    }
}
