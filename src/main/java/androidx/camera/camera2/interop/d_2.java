package androidx.camera.camera2.interop;

/** Holds the screen a loaded result goes to (the app's own merged helper). */
public final class d_2 {
    public final Object a;

    public d_2(Object a) {
        this.a = a;
    }
}
