/*
 * Implements the ExoPlayer chunk extractor factory by delegating to the static
 * BundledChunkExtractor.a, and carries two unrelated integer helpers.
 */
package androidx.compose.animation;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;

import java.util.List;

public final class BundledChunkExtractorFactory implements ChunkExtractor.Factory {
    /**
     * Multiplies before the integer division, so (7, 3, 2) gives 21 / 2 = 10; a null num or a zero
     * i2 throws.
     */
    public static int scaleInt(Integer num, int i, int i2) {
        return (num.intValue() * i) / i2;
    }

    /**
     * Boolean.hashCode gives 1231 for true, so (true, 0, 31) gives 38161.
     */
    public static int combineBooleanHash(boolean z, int i, int i2) {
        return ((Boolean.hashCode(z) + i) * i2) + 0;
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        return BundledChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }
}
