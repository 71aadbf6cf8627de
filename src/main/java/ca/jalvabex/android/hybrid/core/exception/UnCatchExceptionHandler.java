/*
 * Single-method listener that is handed a HybridException a plugin left uncaught.
 */
package ca.jalvabex.android.hybrid.core.exception;

/**
 * Deprecated(已废弃)：
 * <p>处理插件抛出的未捕捉异常的Handler</p>
 *
 */
@Deprecated
public interface UnCatchExceptionHandler {

    void onCatch(HybridException exception);

}
