package unnamed;

/**
 * Whole numbers of the amounts the screens count in (the profile's lifetime savings): the fraction is dropped.
 */
public final class NumberUtil {
    private NumberUtil() {
    }

    public static int toInt(float value) {
        return (int) value;
    }
}
