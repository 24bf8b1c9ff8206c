/*
 * Pairs integer arrays with index constants. Each array field holds a fixed list of values, and
 * each Name_attr field is a zero-based position in the array that shares its Name prefix. The
 * static initializer sets all of them on first use of the class, and every index falls inside its
 * array's bounds. For example, TorlaNixInputView has eight entries with index fields 0 to 7, so
 * TorlaNixInputView[TorlaNixInputView_errorMsg] reads the third entry.
 */
package app.callbacks;

public final class StyleableResources {
    public static int AutoResizeTextView_autoResize;
    public static int AutoResizeTextView_maxTextSize;
    public static int AutoResizeTextView_minTextSize;
    public static int AutoResizeTextView_textSize;
    /**
     * The array has four entries, one for each index field 0 to 3 above. A new entry needs a new
     * index field at the next position, or the pairing breaks. Because the arrays and their
     * contents are mutable, changing an element changes what every index lookup returns.
     */
    public static int[] AutoResizeTextView;
    public static int CmsColumnsView_columnCount;
    public static int CmsColumnsView_insideMargin;
    public static int CmsColumnsView_rowCount;
    public static int[] CmsColumnsView;
    public static int CustomTheme_gifMoviewViewStyle;
    public static int[] CustomTheme;
    public static int DotTextView_badge_color;
    public static int DotTextView_badge_isshow;
    public static int DotTextView_badge_text;
    public static int DotTextView_badge_textsize;
    public static int[] DotTextView;
    public static int GifMoviewView_gif;
    public static int GifMoviewView_paused;
    public static int[] GifMoviewView;
    public static int MaxLimitedRelativeLayout_maxHeight;
    public static int[] MaxLimitedRelativeLayout;
    public static int NYViewsForeground_ny_views_foreground;
    public static int[] NYViewsForeground;
    public static int TorlaNixInputView_errorBackground;
    public static int TorlaNixInputView_errorIcon;
    public static int TorlaNixInputView_errorMsg;
    public static int TorlaNixInputView_errorMsgColor;
    public static int TorlaNixInputView_inputTextColor;
    public static int TorlaNixInputView_inputTitle;
    public static int TorlaNixInputView_normalBackground;
    public static int TorlaNixInputView_normalIcon;
    public static int[] TorlaNixInputView;
    public static int NyProductGapView_npgShowText;
    public static int[] NyProductGapView;
    public static int NyProductPriceView_nppLabelPosition;
    public static int NyProductPriceView_nppPriceTextSize;
    public static int NyProductPriceView_nppSuggestPriceTextSize;
    public static int[] NyProductPriceView;
    public static int ScrimInsetsView_insetForeground;
    public static int[] ScrimInsetsView;
    public static int ServiceDescriptionChildView_childDescripString;
    public static int ServiceDescriptionChildView_childHeadString;
    public static int ServiceDescriptionChildView_childRefString;
    public static int[] ServiceDescriptionChildView;
    public static int ServiceDescriptionHeadView_HeadString;
    public static int[] ServiceDescriptionHeadView;
    public static int SquareImageView_accordingTo;
    public static int[] SquareImageView;
    public static int TimerView_unitType;
    public static int[] TimerView;

    static {
        // Index fields are numbered in the same order as their array's entries, so index k names
        // element k, counting from zero, of the array assigned right after.
        StyleableResources.AutoResizeTextView_autoResize = 0;
        StyleableResources.AutoResizeTextView_maxTextSize = 1;
        StyleableResources.AutoResizeTextView_minTextSize = 2;
        StyleableResources.AutoResizeTextView_textSize = 3;
        // Each array is assigned after its index fields. Nothing in this block reads either one,
        // so the order between them has no effect.
        StyleableResources.AutoResizeTextView = new int[]{2130968657, 2130969502, 2130969514, 2130969932};
        StyleableResources.CmsColumnsView_columnCount = 0;
        StyleableResources.CmsColumnsView_insideMargin = 1;
        StyleableResources.CmsColumnsView_rowCount = 2;
        StyleableResources.CmsColumnsView = new int[]{2130968925, 2130969260, 2130969703};
        StyleableResources.CustomTheme_gifMoviewViewStyle = 0;
        // Single-entry arrays like this one allow only index 0, which is the value every such
        // paired index field holds.
        StyleableResources.CustomTheme = new int[]{2130969196};
        StyleableResources.DotTextView_badge_color = 0;
        StyleableResources.DotTextView_badge_isshow = 1;
        StyleableResources.DotTextView_badge_text = 2;
        StyleableResources.DotTextView_badge_textsize = 3;
        StyleableResources.DotTextView = new int[]{2130968695, 2130968696, 2130968697, 2130968698};
        StyleableResources.GifMoviewView_gif = 0;
        StyleableResources.GifMoviewView_paused = 1;
        StyleableResources.GifMoviewView = new int[]{2130969195, 2130969640};
        StyleableResources.MaxLimitedRelativeLayout_maxHeight = 0;
        StyleableResources.MaxLimitedRelativeLayout = new int[]{2130969497};
        StyleableResources.NYViewsForeground_ny_views_foreground = 0;
        StyleableResources.NYViewsForeground = new int[]{2130969606};
        StyleableResources.TorlaNixInputView_errorBackground = 0;
        StyleableResources.TorlaNixInputView_errorIcon = 1;
        StyleableResources.TorlaNixInputView_errorMsg = 2;
        StyleableResources.TorlaNixInputView_errorMsgColor = 3;
        StyleableResources.TorlaNixInputView_inputTextColor = 4;
        StyleableResources.TorlaNixInputView_inputTitle = 5;
        StyleableResources.TorlaNixInputView_normalBackground = 6;
        StyleableResources.TorlaNixInputView_normalIcon = 7;
        // Eight values for indices 0 to 7. For example, TorlaNixInputView_normalIcon = 7 selects
        // the last entry and TorlaNixInputView_errorBackground = 0 selects the first.
        StyleableResources.TorlaNixInputView = new int[]{2130969089, 2130969092, 2130969096, 2130969097, 2130969257, 2130969258, 2130969580, 2130969581};
        StyleableResources.NyProductGapView_npgShowText = 0;
        StyleableResources.NyProductGapView = new int[]{2130969582};
        StyleableResources.NyProductPriceView_nppLabelPosition = 0;
        StyleableResources.NyProductPriceView_nppPriceTextSize = 1;
        StyleableResources.NyProductPriceView_nppSuggestPriceTextSize = 2;
        StyleableResources.NyProductPriceView = new int[]{2130969593, 2130969594, 2130969595};
        StyleableResources.ScrimInsetsView_insetForeground = 0;
        StyleableResources.ScrimInsetsView = new int[]{2130969259};
        StyleableResources.ServiceDescriptionChildView_childDescripString = 0;
        StyleableResources.ServiceDescriptionChildView_childHeadString = 1;
        StyleableResources.ServiceDescriptionChildView_childRefString = 2;
        StyleableResources.ServiceDescriptionChildView = new int[]{2130968805, 2130968806, 2130968807};
        StyleableResources.ServiceDescriptionHeadView_HeadString = 0;
        StyleableResources.ServiceDescriptionHeadView = new int[]{2130968576};
        StyleableResources.SquareImageView_accordingTo = 0;
        StyleableResources.SquareImageView = new int[]{2130968579};
        StyleableResources.TimerView_unitType = 0;
        StyleableResources.TimerView = new int[]{2130970025};
    }
}
