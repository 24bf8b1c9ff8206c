package androidx.compose.foundation;

public final class R {
    private R() {
    }

    public static final class string {
        public static int tooltip_description = 2131955485;
        public static int tooltip_label = 2131955486;

        private string() {
        }
    }
}
