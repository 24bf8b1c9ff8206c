/*
 * Adapts the static EasingFunctionsKt.e to the Easing interface, forwarding each input unchanged.
 */
package androidx.compose.animation.core;

public final class EasingAdapterE implements Easing {
    public EasingAdapterE() {
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        return EasingFunctionsKt.e(f);
    }
}
