/*
 * Adapts the static EasingFunctionsKt.b to the Easing interface, forwarding each input unchanged.
 */
package androidx.compose.animation.core;

public final class EasingAdapterB implements Easing {
    public EasingAdapterB() {
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        return EasingFunctionsKt.b(f);
    }
}
