/*
 * Compares two references, counting two nulls as equal without calling equals on null.
 */
package atd.util;

/**
 * Null-safe equality check.
 */
public final class Equality {

	public static boolean areEqual(Object a, Object b) {
		if(a == b || (a != null && a.equals(b)))
			return true;
		return false;
	}
}
