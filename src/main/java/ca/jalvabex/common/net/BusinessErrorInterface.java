package ca.jalvabex.common.net;

/**
 * Gets the code and description of errors it is registered for in BusinessErrorHunter. The
 * description there is never null.
 */
public interface BusinessErrorInterface {

    /**
     * @return 错误码
     */
    @Deprecated
    int errorCode();

    /**
     * @param error 错误码
     * @param desc  错误描述
     */
    void onCatchError(int error, String desc);
}
