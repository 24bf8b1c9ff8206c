/*
 * Holds 48 static int constants named after styles and themes. They are declared in one order and
 * assigned in a different order by a single static initializer. Every field is assigned exactly
 * once, and no two fields share a value, so each one works as a distinct key. The JVM runs the
 * initializer before the first access to any field, so readers see the assigned values rather than
 * 0. The fields are not final, so a later reassignment anywhere would change the value for every
 * reader.
 */
package app.callbacks;

public final class StyleResources {
    /**
     * The declaration order here does not match the assignment order below. Reordering either list
     * has no effect, because no assignment reads another field.
     */
    public static int Animation;
    public static int BackInStockTabButton;
    public static int CircleShapeAppearance;
    public static int DropDownListView_Torlanix;
    public static int LocationWizard_Coupon_Transparent;
    public static int MainChannelTabText;
    public static int NewOrderRadioButtonStyle;
    public static int TorlaNixBottomSheetDialogStyle;
    public static int TorlaNixBottomSheetDialogStyleAnimation;
    public static int NoAnimationTheme;
    public static int NonAllCapsText;
    public static int NormalSkuDialogAnimation;
    public static int NyProgressBar;
    public static int OrderRadioButtonStyle;
    public static int PayTypeTitle;
    public static int PopupMenu_Torlanix;
    public static int ProductSalePageContent;
    public static int RadioButtonGen;
    public static int RetailStoreAddressEditText;
    public static int RetailStoreAddressText;
    public static int RetailStorePickupRadioButton;
    public static int RewardGift_Detail_Toptext;
    public static int RewardPointTime;
    public static int RewardPoint_Bottom_Text;
    public static int RewardPoint_Bottom_Total_Point;
    public static int RewardPoint_pic;
    public static int SalePageLargeItemTextStyle;
    public static int SelectStoreViewPager;
    public static int ShareApp_app_name;
    public static int ShareApp_content;
    public static int SlidingTabLayout_Home;
    public static int Theme_TorlaNix;
    public static int TraceTabButton;
    public static int Widget_GifMoviewView;
    public static int activityTheme;
    public static int memberpoint_point_style;
    public static int memberpoint_title_style;
    public static int o2oStoreDetailSectionContent;
    public static int o2o_txt_bold_333_15_style;
    public static int o2o_txt_bold_666_15_style;
    public static int o2o_txt_bold_black_18_style;
    public static int o2o_txt_normal_333_13_style;
    public static int o2o_txt_normal_666_12_style;
    public static int product_deliver_pay_item;
    public static int product_deliver_pay_item_desc;
    public static int product_pager_viewpager_indicator_margin;
    public static int referee_location_item;
    public static int referee_location_item_title;

    static {
        // These assignments run top to bottom once per class loader. None depends on another, so
        // their order carries no meaning.
        StyleResources.Theme_TorlaNix = 2132017889;
        StyleResources.activityTheme = 2132018390;
        StyleResources.Animation = 2132017154;
        StyleResources.NoAnimationTheme = 2132017538;
        StyleResources.NormalSkuDialogAnimation = 2132017540;
        StyleResources.TorlaNixBottomSheetDialogStyleAnimation = 2132017537;
        StyleResources.TorlaNixBottomSheetDialogStyle = 2132017536;
        StyleResources.BackInStockTabButton = 2132017168;
        StyleResources.DropDownListView_Torlanix = 2132017460;
        StyleResources.NonAllCapsText = 2132017539;
        StyleResources.MainChannelTabText = 2132017499;
        StyleResources.o2oStoreDetailSectionContent = 2132018404;
        StyleResources.o2o_txt_normal_666_12_style = 2132018409;
        StyleResources.o2o_txt_normal_333_13_style = 2132018408;
        StyleResources.o2o_txt_bold_333_15_style = 2132018405;
        StyleResources.o2o_txt_bold_666_15_style = 2132018406;
        StyleResources.o2o_txt_bold_black_18_style = 2132018407;
        StyleResources.product_deliver_pay_item = 2132018410;
        StyleResources.product_deliver_pay_item_desc = 2132018411;
        StyleResources.memberpoint_point_style = 2132018402;
        StyleResources.memberpoint_title_style = 2132018403;
        StyleResources.product_pager_viewpager_indicator_margin = 2132018412;
        StyleResources.ProductSalePageContent = 2132017560;
        StyleResources.SalePageLargeItemTextStyle = 2132017592;
        StyleResources.RewardPoint_pic = 2132017574;
        StyleResources.RewardPoint_Bottom_Text = 2132017572;
        StyleResources.RewardPoint_Bottom_Total_Point = 2132017573;
        StyleResources.RewardPointTime = 2132017571;
        StyleResources.RewardGift_Detail_Toptext = 2132017570;
        StyleResources.RadioButtonGen = 2132017566;
        StyleResources.RetailStorePickupRadioButton = 2132017569;
        StyleResources.RetailStoreAddressText = 2132017568;
        StyleResources.RetailStoreAddressEditText = 2132017567;
        StyleResources.SlidingTabLayout_Home = 2132017658;
        StyleResources.ShareApp_app_name = 2132017656;
        StyleResources.ShareApp_content = 2132017657;
        StyleResources.CircleShapeAppearance = 2132017448;
        StyleResources.referee_location_item_title = 2132018414;
        StyleResources.referee_location_item = 2132018413;
        StyleResources.TraceTabButton = 2132018007;
        StyleResources.PopupMenu_Torlanix = 2132017559;
        StyleResources.PayTypeTitle = 2132017544;
        StyleResources.OrderRadioButtonStyle = 2132017543;
        StyleResources.NewOrderRadioButtonStyle = 2132017535;
        StyleResources.NyProgressBar = 2132017541;
        StyleResources.SelectStoreViewPager = 2132017593;
        StyleResources.LocationWizard_Coupon_Transparent = 2132017498;
        // A field declared above with no matching assignment in this block would keep the value 0.
        StyleResources.Widget_GifMoviewView = 2132018098;
    }
}
