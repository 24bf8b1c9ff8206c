/*
 * Adapts the static EasingFunctionsKt.d to the Easing interface, forwarding each input unchanged.
 */
package androidx.compose.animation.core;

public final class EasingAdapterD implements Easing {
    public EasingAdapterD() {
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        return EasingFunctionsKt.d(f);
    }
}
