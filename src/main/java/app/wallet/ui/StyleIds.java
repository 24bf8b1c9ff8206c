/*
 * Holds style resource ids as static ints set once when the class loads: five fixed literals and
 * one value read from R.style.
 */
package app.wallet.ui;

public final class StyleIds {
  public static int CustomBottomSheet;

  public static int CustomBottomSheetDialogFragment;

  public static int CustomDialogFragment;

  public static int SwitchTheme;

  public static int Theme_Payments_Wallet;

  public static int Theme_Payments_Wallet_Parent;

  static {
    StyleIds.Theme_Payments_Wallet_Parent = 2132017891;
    StyleIds.Theme_Payments_Wallet = 2132017890;
    StyleIds.SwitchTheme = 2132017659;
    // Only this value follows R.style; the literal values keep their numbers even if the style
    // resources are renumbered.
    StyleIds.CustomDialogFragment = com.torlanix.R.style.CustomDialogFragment;
    StyleIds.CustomBottomSheetDialogFragment = 2132017455;
    StyleIds.CustomBottomSheet = 2132017454;
  }
}
