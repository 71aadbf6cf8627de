/*
 * Receives the outcome of a navigation request: success, failure, and completion.
 */
package ca.jalvabex.android.router;

public interface RouterCallback {

    void onSuccess();

    /**
     * 路由跳转失败
     */
    void onFailed();

    /**
     * 路由跳转完成
     */
    void onComplete();

}
