/*
 * Two helpers: one adds a protobuf varint size to three further sizes, the other runs a composable
 * content lambda and then opens a replaceable group.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import com.google.protobuf.CodedOutputStream;

import kotlin.jvm.functions.Function3;

public final class AnimationSizeHelper {
    public static int computeFieldSize(int fieldNumber, int size, int sizeTag, int value) {
        // The varint of 300 takes 2 bytes, so (300, 1, 1, 5) gives 9.
        return CodedOutputStream.computeUInt32SizeNoTag(fieldNumber) + size + sizeTag + value;
    }

    public static void invokeAndStartGroup(int changed, Function3 function3, SkippableUpdater skippableUpdater, Composer composer, int key) {
        function3.invoke(skippableUpdater, composer, Integer.valueOf(changed));
        // The group opens after the lambda has run, so the caller must end it later to keep groups
        // balanced.
        composer.startReplaceableGroup(key);
    }
}
