package ca.jalvabex.android.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments a class binds on its generic superclass.
 */
public class GenericsUtils {

    /**
     * The class bound at {@code index} of {@code clazz}'s generic superclass, e.g. {@code Foo} for
     * {@code class A extends B<Foo>}; null when the superclass isn't parameterized, the index is out
     * of range or the argument isn't a plain class.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getSuperClassGenricType(Class<?> clazz, int index) {
        Type genType = clazz.getGenericSuperclass();
        if (!(genType instanceof ParameterizedType)) {
            return null;
        }
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        if (index < 0 || index >= params.length || !(params[index] instanceof Class)) {
            return null;
        }
        return (Class<T>) params[index];
    }
}
