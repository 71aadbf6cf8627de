/*
 * Process-wide registry that routes error status codes to callbacks. It keeps two separate
 * code-to-callback maps, one for login-related codes and one for business codes. Registration,
 * lookup, unregistration and notification each work on one map, so a code registered through
 * registerErrorInterface is seen only by isLoginErrorCode and notify, and one from
 * registerBusinessErrorInterface only by isBusinessErrorCode and notifyBusiness. The single
 * instance is created by the holder class the first time getInstance runs.
 */
package ca.jalvabex.android.payment.net.handler;

import android.util.SparseArray;

/**
 * 业务异常的钩子
 */
public class BusinessErrorHunter {
    /**
     * Login-related codes and their callbacks, read by isLoginErrorCode and notify.
     */
    private SparseArray<BusinessErrorInterface> mLoginErrorArray = new SparseArray<>();
    private SparseArray<BusinessErrorInterface> mBusinessErrorArray = new SparseArray<>();

    private BusinessErrorHunter() {
    }

    public static BusinessErrorHunter getInstance() {
        return SingleTon.INSTANCE;
    }

    /**
     * 注册业务上的码的监听
     *
     * @param errorInterface
     */
    public void registerBusinessErrorInterface(int statusCode, BusinessErrorInterface errorInterface) {
        if (errorInterface == null) return;
        // put replaces any callback already stored for this code, so each code has at most one
        // callback; a null callback is ignored and does not clear an existing entry.
        mBusinessErrorArray.put(statusCode, errorInterface);
    }

    /**
     * 登录统一异常处理定义
     *
     * @param errorInterface
     */
    public void registerErrorInterface(int statusCode, BusinessErrorInterface errorInterface) {
        if (errorInterface == null) return;
        mLoginErrorArray.put(statusCode, errorInterface);

    }

    /**
     * 是否是登录相关的异常复写
     *
     * @param statusCode
     * @return
     */
    public boolean isLoginErrorCode(int statusCode) {
        return mLoginErrorArray.indexOfKey(statusCode) >= 0;
    }

    /**
     * 是否是业务状态码异常
     *
     * @param statusCode
     * @return
     */
    public boolean isBusinessErrorCode(int statusCode) {
        return mBusinessErrorArray.indexOfKey(statusCode) >= 0;
    }

    /**
     * 解除异常拦截
     *
     * @param statusCode
     */
    public void unregisterErrorInterface(int statusCode) {
        // Removes by code from the login map; a code that is not registered is a no-op.
        mLoginErrorArray.remove(statusCode);
    }

    /**
     * 取消异常回调
     *
     * @param errorInterface
     */
    public void unregisterErrorInterface(BusinessErrorInterface errorInterface) {
        if (errorInterface == null) return;
        // indexOfValue matches by reference and returns the first hit, so a callback registered
        // under several codes loses only one entry per call.
        int index = mLoginErrorArray.indexOfValue(errorInterface);
        if (index == -1) return;
        mLoginErrorArray.removeAt(index);
    }

    /**
     * 取消异常回调
     *
     * @param errorInterface
     */
    public void unregisterBusinessErrorInterface(BusinessErrorInterface errorInterface) {
        if (errorInterface == null) return;
        int index = mBusinessErrorArray.indexOfValue(errorInterface);
        if (index == -1) return;
        mBusinessErrorArray.removeAt(index);
    }

    /**
     * 触发登录异常
     *
     * @param statusCode
     * @param message
     */
    public void notify(int statusCode, String message) {
        // Exact-code lookup; unregistered codes are dropped silently, and the callback runs on the
        // caller's thread.
        final BusinessErrorInterface errorInterface = mLoginErrorArray.get(statusCode);
        if (errorInterface == null) return;
        errorInterface.onCatchError(statusCode, message);
    }

    /**
     * 触发业务异常
     *
     * @param statusCode
     * @param message
     */
    public void notifyBusiness(int statusCode, String message) {
        final BusinessErrorInterface errorInterface = mBusinessErrorArray.get(statusCode);
        if (errorInterface == null) return;
        errorInterface.onCatchError(statusCode, message);
    }


    public static class SingleTon {
        private static final BusinessErrorHunter INSTANCE = new BusinessErrorHunter();
    }
}
