package ca.jalvabex.android.widgets.selectcountry.service;

/**
 * <pre>
 *     desc   : This is a container object which may or may not contain a non-null value.
 * </pre>
 */
public final class SimpleOptional<T> {
    /**
     * One shared instance serves every type parameter; the cast in empty() is unchecked but safe
     * because it holds no value.
     */
    private static final SimpleOptional<?> EMPTY = new SimpleOptional<>();

    /** Returns the shared empty instance. */
    public static <T> SimpleOptional<T> empty() {
        return (SimpleOptional<T>) EMPTY;
    }

    private final T value;

    private SimpleOptional() {
        this.value = null;
    }

    private SimpleOptional(T value) {
        this.value = value;
    }

    /* Returns an {@code Optional} holding the specified value.*/
    public static <T> SimpleOptional<T> of(T value) {
        return new SimpleOptional<>(value);
    }

    /** Returns an {@code Optional} describing the specified value, if non-null, otherwise returns an empty {@code Optional}.
     * */
    public static <T> SimpleOptional<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    /** Return the value if present, otherwise return null */
    public T get() {
        return value;
    }

    /** If a value is present, returns true, otherwise false */
    public boolean isPresent() {
        return value != null;
    }
}
