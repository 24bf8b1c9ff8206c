/*
 * Builds a Compose MeasurePolicy from an arrangement and a vertical alignment by passing both,
 * with the composer and two fixed integers, to a library helper.
 */
package app.wallet.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class MeasurePolicyKt {
    // Delegates to the shared Compose layout helper.
    public static MeasurePolicy measurePolicy(Arrangement arrangement, Alignment.Vertical vertical, Composer $composer) {
        return androidx.compose.material.c_2.a(arrangement, vertical, $composer, 48, -1323940314);
    }
}
