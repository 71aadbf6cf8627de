/*
 * Keeps two registries of error handlers keyed by integer error code: one read by notify and
 * isLoginErrorCode, the other by notifyBusiness and isBusinessErrorCode. Registering a code
 * replaces any earlier handler for it; login handlers can be removed by code or by instance,
 * business handlers only by instance. Notifying a code calls its handler, if there is one, with
 * the message, and a null message becomes empty. Business handlers that also implement
 * BusinessErrorCallbackInterface receive the extra Runnable as well. One shared instance is
 * reached through getInstance.
 */
package ca.jalvabex.common.net;

import android.util.SparseArray;

public class BusinessErrorHunter {
    /**
     * Handlers used by notify and isLoginErrorCode and filled by registerErrorInterface.
     */
    private SparseArray<BusinessErrorInterface> mLoginErrorArray;
    private SparseArray<BusinessErrorInterface> mBusinessErrorArray;

    public static class SingleTon {
        private static final BusinessErrorHunter INSTANCE = new BusinessErrorHunter();
    }

    public static BusinessErrorHunter getInstance() {
        return SingleTon.INSTANCE;
    }

    private BusinessErrorHunter() {
        mLoginErrorArray = new SparseArray<>();
        mBusinessErrorArray = new SparseArray<>();
    }

    /**
     * A null handler is ignored, so it never clears an existing registration; a second handler for
     * the same code replaces the first.
     */
    public void registerBusinessErrorInterface(int errorCode, BusinessErrorInterface businessErrorInterface) {
        if (businessErrorInterface == null) {
            return;
        }
        mBusinessErrorArray.put(errorCode, businessErrorInterface);
    }

    public void registerErrorInterface(int errorCode, BusinessErrorInterface errorInterface) {
        if (errorInterface == null) {
            return;
        }
        mLoginErrorArray.put(errorCode, errorInterface);
    }

    public boolean isLoginErrorCode(int errorCoe) {
        return mLoginErrorArray.indexOfKey(errorCoe) >= 0;
    }

    public boolean isBusinessErrorCode(int errorCoe) {
        return mBusinessErrorArray.indexOfKey(errorCoe) >= 0;
    }

    public void unregisterErrorInterface(int errorCode) {
        mLoginErrorArray.remove(errorCode);
    }

    /**
     * indexOfValue compares by reference and only the first match is removed, so a handler
     * registered under several codes needs one call per code.
     */
    public void unregisterErrorInterface(BusinessErrorInterface errorInterface) {
        if (errorInterface == null) {
            return;
        }

        int index = mLoginErrorArray.indexOfValue(errorInterface);
        if (index == -1) {
            return;
        }

        mLoginErrorArray.removeAt(index);
    }

    public void unregisterBusinessErrorInterface(BusinessErrorInterface errorInterface) {
        if (errorInterface == null) {
            return;
        }

        int index = mBusinessErrorArray.indexOfValue(errorInterface);
        if (index == -1) {
            return;
        }

        mBusinessErrorArray.removeAt(index);
    }

    public void notify(int errorCode, String message) {
        BusinessErrorInterface businessErrorInterface = mLoginErrorArray.get(errorCode);
        if (businessErrorInterface == null) {
            return;
        }
        if (null == message) {
            message = "";
        }
        businessErrorInterface.onCatchError(errorCode, message);
    }

    public void notifyBusiness(int errorCode, String message) {
        notifyBusiness(errorCode, message, null);
    }

    /**
     * With no handler for the code nothing happens and the callback is not run; a plain
     * BusinessErrorInterface handler never receives the callback.
     */
    public void notifyBusiness(int errorCode, String message, Runnable callback) {
        BusinessErrorInterface businessErrorInterface = mBusinessErrorArray.get(errorCode);
        if (businessErrorInterface == null) {
            return;
        }
        if (null == message) {
            message = "";
        }

        if (businessErrorInterface instanceof BusinessErrorCallbackInterface) {
            ((BusinessErrorCallbackInterface) businessErrorInterface).onCatchError(errorCode, message, callback);
        } else {
            businessErrorInterface.onCatchError(errorCode, message);
        }

    }

    public interface BusinessErrorCallbackInterface extends BusinessErrorInterface {
        void onCatchError(int errorCode, String message, Runnable callback);
    }
}
