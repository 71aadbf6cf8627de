package jalvabex.common.android.ktx;

public final class R {
    private R() {}

    public static final class drawable {
        public static int unknown_image = 2131233517;

        private drawable() {}
    }
}
