/*
 * Adapts the static EasingFunctionsKt.a to the Easing interface, forwarding each input unchanged.
 */
package androidx.compose.animation.core;

public final class EasingAdapterA implements Easing {
    public EasingAdapterA() {
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        return EasingFunctionsKt.a(f);
    }
}
