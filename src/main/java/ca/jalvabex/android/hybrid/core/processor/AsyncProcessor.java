/*
 * Dispatches one parsed hybrid message to its asynchronous plugin. The key is looked up through
 * the plugin manager held by the base processor. The found plugin is bound to the current window,
 * container and manager, then executed with the caller's success and error callbacks. Failures are
 * reported rather than thrown: an empty key goes to the report manager as a parse error, and a
 * missing plugin becomes a not-found error. Any exception from lookup or execution becomes an
 * invoke error.
 */
package ca.jalvabex.android.hybrid.core.processor;

import android.text.TextUtils;

import ca.jalvabex.android.hybrid.core.HBPluginManager;
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback;
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback;
import ca.jalvabex.android.hybrid.core.entity.HBMsgEntity;
import ca.jalvabex.android.hybrid.core.exception.HBPluginInvokeException;
import ca.jalvabex.android.hybrid.core.exception.HBPluginNoFoundException;
import ca.jalvabex.android.hybrid.core.exception.HBProtocolParseException;
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl;
import ca.jalvabex.android.hybrid.core.report.HBReportManager;
import ca.jalvabex.android.hybrid.core.window.ContainerDelegate;
import ca.jalvabex.android.hybrid.core.window.WindowDelegate;

/**
 * 异步插件处理器
 */
public class AsyncProcessor extends PluginExecProcessor {

    public AsyncProcessor(HBPluginManager pluginManager,
                          WindowDelegate<?> windowDelegate, ContainerDelegate<?> containerDelegate) {
        super(pluginManager, windowDelegate, containerDelegate);
    }

    public <T extends HBMsgEntity> void exec(T msg,
                                             OnHybridInvokeCallback callback,
                                             OnHybridInvokeErrorCallback callbackError) {

        try {
            // An empty key means the protocol could not be resolved to a plugin, so no lookup is
            // attempted.
            if (TextUtils.isEmpty(msg.generalKey())) {
                    HBReportManager.Companion.getInstance()
                            .handleHybridException(callbackError,
                                    msg.handleCallback(), HBProtocolParseException.of(msg.getProtocol()));
                return;
            }

            HBAsyncPluginImpl preLoadAsyncPlugin = findAsyncPluginByKey(msg.generalKey());
            if (preLoadAsyncPlugin != null) {
                // Binding happens on every call and before execute, so the plugin acts on this
                // processor's window and container while it runs.
                preLoadAsyncPlugin.bindWindowDelegate(getWindowDelegate());
                preLoadAsyncPlugin.bindContainerDelegate(getContainerDelegate());
                preLoadAsyncPlugin.bindPluginManager(getPluginManager());

                // The message's callback handle is passed in the pageId position, so the plugin
                // reports results under that handle.
                preLoadAsyncPlugin.execute(msg.getProtocol(),
                        msg.generalKey(),
                        msg.params(),
                        msg.getExtras(),
                        msg.handleCallback(),
                        callback, callbackError);
                return;
            }

            // Reached only when no plugin exists for the key; with a null error callback the miss
            // goes unreported.
            if (callbackError != null) {
                callbackError.onInvokeError(msg.handleCallback(),
                        HBPluginNoFoundException.of(msg.getProtocol()));
            }

        } catch (Exception e) {
            // Covers reflective errors from the lookup as well as anything the plugin's execute
            // throws, keeping the protocol with the cause.
            if (callbackError != null) {
                callbackError.onInvokeError(msg.handleCallback(),
                        HBPluginInvokeException.of(msg.getProtocol(), e));
            }
        }
    }
}
