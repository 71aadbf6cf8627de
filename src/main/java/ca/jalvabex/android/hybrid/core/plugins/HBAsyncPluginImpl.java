/*
 * Base for asynchronous plugins that runs an environment check in front of each call to execute.
 * execute is the entry point. It rejects the call when no live activity is available, and
 * otherwise passes all arguments unchanged to the subclass's executeInner, where the real work and
 * any callback happen.
 */
package ca.jalvabex.android.hybrid.core.plugins;

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback;
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback;
import ca.jalvabex.android.hybrid.core.exception.HBEnvException;
import ca.jalvabex.android.hybrid.core.plugins.interfaces.AsyncPluginInterface;

import java.util.Map;

/**
 * H+异步插件基类实现
 */

public abstract class HBAsyncPluginImpl extends AbstractHBPlugin implements AsyncPluginInterface {

    @Override
    public void execute(String protocol,
                        String method,
                        Map<String, Object> args,
                        byte[] attachment,
                        String callbackId,
                        OnHybridInvokeCallback callback,
                        OnHybridInvokeErrorCallback errorCallback) {
        // getActivity is called twice here. If there is no activity, or it is finishing, the call
        // is reported as an HBEnvException through the error callback and executeInner never runs.
        if (getActivity() == null || getActivity().isFinishing()) {
            reportPluginsException(errorCallback, callbackId, HBEnvException.of(protocol, "activity is null || activity is finishing"));
            return;
        }
        // This is reached only when an activity is present and not finishing.
        executeInner(protocol, method, args, attachment, callbackId, callback, errorCallback);
    }

    /**
     * 异步插件执行
     *
     * @param protocol       full-url
     * @param action         method
     * @param params         args
     * @param attachment     附属参数
     * @param callbackId     回调ID
     * @param callback       回调方法
     * @param errorCallback error callback
     */
    protected abstract void executeInner(String protocol,
                                         String action,
                                         Map<String, Object> params,
                                         byte[] attachment,
                                         String callbackId,
                                         OnHybridInvokeCallback callback,
                                         OnHybridInvokeErrorCallback errorCallback);
}
