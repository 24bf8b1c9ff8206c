package androidx.camera.camera2.interop;

/** Holds the screen a loaded result goes to (the app's own merged helper). */
public final class ResultScreenHolder {
    public final Object screen;

    public ResultScreenHolder(Object screen) {
        this.screen = screen;
    }
}
