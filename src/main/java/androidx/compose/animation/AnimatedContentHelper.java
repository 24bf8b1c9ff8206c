/*
 * Two call helpers: one appends four items to a builder in order, the other runs a composable
 * lambda and then reports whether composition tracing is active.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class AnimatedContentHelper {
    public static void appendAll(StringBuilder sb, values.AnimatedValueHolder value, String text, values.AnimatedValueHolder otherValue, String element) {
        sb.append(value);
        sb.append(text);
        sb.append(otherValue);
        sb.append(element);
    }

    public static boolean invokeIfTracing(int key, Function2 composable, Composer composer) {
        // Tracing is checked after the call, so the result reflects the state once the composable
        // has run.
        composable.invoke(composer, key);
        return ComposerKt.isTraceInProgress();
    }
}
