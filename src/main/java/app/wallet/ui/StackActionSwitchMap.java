/*
 * Maps each NavigationMode ordinal to a fixed case number from 1 to 4 for switch dispatch; any
 * ordinal without an entry stays 0.
 */
package app.wallet.ui;

public final class StackActionSwitchMap {
  public static final int[] $SwitchMap$app$wallet$ui$StackAction;

  static {
    // Sized from values().length, so every current ordinal is a valid index.
    int[] iArr = new int[NavigationMode.values().length];
    iArr[NavigationMode.AddStack.ordinal()] = 1;
    iArr[NavigationMode.PopStack.ordinal()] = 2;
    iArr[NavigationMode.PopStackAndAdd.ordinal()] = 3;
    iArr[NavigationMode.Replace.ordinal()] = 4;
    $SwitchMap$app$wallet$ui$StackAction = iArr;
  }
}
