package ca.jalvabex.android.login.bean;

/**
 * Two values carried together, e.g. a country list and its index letters.
 */
public final class BothValue<A, B> {

    private final A value1;
    private final B value2;

    private BothValue(A value1, B value2) {
        this.value1 = value1;
        this.value2 = value2;
    }

    public static <A, B> BothValue<A, B> of(A value1, B value2) {
        return new BothValue<>(value1, value2);
    }

    /** Both values null. */
    public static <A, B> BothValue<A, B> empty() {
        return new BothValue<>(null, null);
    }

    public A getValue1() {
        return value1;
    }

    public B getValue2() {
        return value2;
    }
}
