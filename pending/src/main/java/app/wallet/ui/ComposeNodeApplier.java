/*
 * Forwards a content lambda to ContentMaterializer.invoke, wrapping the first composer in a boxed
 * SkippableUpdater so it can be passed as an ordinary object argument.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class ComposeNodeApplier {
  public static void updateWithContent(
      Composer composer,
      int i,
      Function3 animatedContent,
      Composer composer2) {
    ContentMaterializer.invoke(
        i,
        animatedContent,
        SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
        composer2);
  }
}
