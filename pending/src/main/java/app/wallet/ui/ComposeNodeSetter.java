/*
 * Exposes one static helper that passes a layout node companion, two composers, a measure policy
 * and a composition-local map, in that order, to androidx.compose.animation.f_2.a and returns its
 * Function2 result unchanged.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public final class ComposeNodeSetter {
  public static Function2 buildMeasureLambda(
      ComposeUiNode.Companion companion,
      Composer composer,
      MeasurePolicy measurePolicy,
      Composer composer2,
      CompositionLocalMap compositionLocalMap) {
    return androidx.compose.animation.f_2.a(
        companion,
        composer,
        measurePolicy,
        composer2,
        compositionLocalMap);
  }
}
