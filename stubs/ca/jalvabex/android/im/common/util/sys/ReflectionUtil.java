// Stand-in for the NetEase IM UIKit's ReflectionUtil (not in the tree, not served): calls a method, public or not,
// declared by an object's class or one of its superclasses; a missing method or a failed call gives null.
package ca.jalvabex.android.im.common.util.sys;

import java.lang.reflect.Method;

public class ReflectionUtil {

    public static Object invokeMethod(Object target, String methodName, Object[] args) {
        if (target == null) {
            return null;
        }
        int argCount = args == null ? 0 : args.length;
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == argCount) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
