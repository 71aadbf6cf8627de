package unnamed;

/**
 * Pixel sizes worked out as floats (from dp), as whole pixels for the views and transformations that take ints.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int roundToInt(float pixels) {
        return Math.round(pixels);
    }

    public static int toPixels(float pixels) {
        return Math.round(pixels);
    }

    public static int toPx(float pixels) {
        return Math.round(pixels);
    }

    public static int toInt(float pixels) {
        return (int) pixels;
    }
}
