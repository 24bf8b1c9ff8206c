package com.squareup.picasso;

/** Memory-cache policy flags of a request (Picasso's {@link MemoryPolicy}). */
public final class MemoryCachePolicy {
    private MemoryCachePolicy() {
    }

    /** False when the policy flags say to skip reading the memory cache. */
    public static boolean shouldReadFromMemoryCache(int memoryPolicy) {
        return MemoryPolicy.shouldReadFromMemoryCache(memoryPolicy);
    }
}
