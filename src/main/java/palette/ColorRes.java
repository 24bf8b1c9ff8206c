package palette;

/** Colour ids of the store tree, from the generated R. */
public final class ColorRes {
    public static final int font_tree_L1_select = com.torlanix.R.color.font_tree_L1_select;
    public static final int font_tree_L2_select = com.torlanix.R.color.font_tree_L2_select;
}
