package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import kotlin.jvm.functions.Function3;

/**
 * The compiler's shared slot call: runs the slot's content with its updater inside a replaceable
 * group (written from app.wallet.ui.AnimatedSlotKt).
 */
public final class SlotContentCall {
  public static void invokeInGroup(int changed, Function3 content, SkippableUpdater modifier, Composer composer, int key) {
    composer.startReplaceableGroup(key);
    content.invoke(modifier, composer, Integer.valueOf(changed));
    composer.endReplaceableGroup();
  }
}
