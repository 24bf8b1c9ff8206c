/*
 * Runs composable content by passing the change flags, content lambda, updater and composer, plus
 * a fixed integer, to a library helper that invokes it inside a group.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class AnimatedSlotKt {
    // Delegates to the shared Compose animation helper.
    public static void animatedSlot(final int changed, final Function3 content, final SkippableUpdater modifier, final Composer $composer) {
        androidx.compose.animation.SlotContentCall.invokeInGroup(changed, content, modifier, $composer, 2058660585);
    }
}
