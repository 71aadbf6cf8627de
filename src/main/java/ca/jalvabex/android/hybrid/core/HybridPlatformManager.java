/*
 * Routes messages from the hybrid side to native plugins and sends their results back. A raw
 * message string is parsed by the configured HBMsgParser into an HBMsgEntity, which keeps the raw
 * string as its protocol. The entity is then posted to the main looper for the AsyncProcessor to
 * execute. Results come back through the internal success callback, or through the error callback
 * for business failures, into handleHybridResult. There the parser turns the result into a string
 * that the engine container delivers to the hybrid side. Start and finish steps and failures are
 * reported through HBReportManager.
 */
package ca.jalvabex.android.hybrid.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ca.jalvabex.android.hybrid.core.container.HBEngineContainer;
import ca.jalvabex.android.hybrid.core.entity.HBMsgEntity;
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity;
import ca.jalvabex.android.hybrid.core.exception.HBBusinessException;
import ca.jalvabex.android.hybrid.core.exception.HBPluginCallbackException;
import ca.jalvabex.android.hybrid.core.exception.HBProtocolParseException;
import ca.jalvabex.android.hybrid.core.exception.HBProtocolParserNoFoundException;
import ca.jalvabex.android.hybrid.core.exception.HybridException;
import ca.jalvabex.android.hybrid.core.parser.HBMsgParser;
import ca.jalvabex.android.hybrid.core.processor.AsyncProcessor;
import ca.jalvabex.android.hybrid.core.report.HBReportManager;
import ca.jalvabex.android.hybrid.core.window.ContainerDelegate;
import ca.jalvabex.android.hybrid.core.window.WindowDelegate;

public class HybridPlatformManager<T> implements PluginHandleInterface {

    /**
     * Step tags passed to notifyPluginsExecuteStep when a message is accepted and when its result
     * is sent back.
     */
    public static final String START_ASYNC_PLUGINS = "startAsyncPlugins";
    public static final String FINISH_ASYNC_PLUGINS = "finishAsyncPlugins";


    private final HBEngineContainer<T> container;
    private final HBMsgParser<? extends HBMsgEntity> mMsgParser;
    private final HBInvokeMethodCallbackImpl mInvokeMethodCallback = new HBInvokeMethodCallbackImpl();
    private final HBInvokeMethodErrorCallbackImpl mInvokeErrorCallback = new HBInvokeMethodErrorCallbackImpl();
    private final HBPluginManager mPluginManager = new HBPluginManager();
    private final AsyncProcessor mAsyncPluginProcessor;
    private WindowDelegate<?> mWindowDelegate;
    private ContainerDelegate<?> containerDelegate;
    /**
     * Every dispatch is posted here, so plugins run on the main thread after the current call
     * returns, even when called from it; onDestroy drops posts that have not run yet.
     */
    private final Handler sMainHandler = new Handler(Looper.getMainLooper());


    /**
     * A missing parser or container is tolerated: the manager then skips parsing or delivery
     * instead of failing.
     */
    public static class Builder<T> {

        private HBEngineContainer<T> container;
        private HBMsgParser<? extends HBMsgEntity> mMsgParser;
        private WindowDelegate<?> mWindowDelegate;
        private ContainerDelegate<?> mContainerDelegate;

        public Builder<T> setContainerDelegate(ContainerDelegate<?> delegate) {
            this.mContainerDelegate = delegate;
            return this;
        }

        public Builder<T> setWindowDelegate(WindowDelegate<?> delegate) {
            mWindowDelegate = delegate;
            return this;
        }

        public Builder<T> setEngineContainer(HBEngineContainer<T> container) {
            this.container = container;
            return this;
        }

        /**
         * The factory is called right away, so every build() from this builder shares one parser
         * instance.
         */
        public Builder<T> setMessageParser(HBMsgParser.Factory<? extends HBMsgEntity> factory) {
            mMsgParser = factory.create();
            return this;
        }

        public HybridPlatformManager<T> build() {
            return new HybridPlatformManager<>(this);
        }

    }

    private final class HBInvokeMethodCallbackImpl implements OnHybridInvokeCallback {

        @Override
        public void callback(String callbackProtocol, HBResultEntity result) {
            handleHybridResult(callbackProtocol, result);
        }
    }

    /**
     * Business exceptions with a known protocol still send their result to the hybrid side, so the
     * caller gets an answer; every error is reported either way.
     */
    private final class HBInvokeMethodErrorCallbackImpl implements OnHybridInvokeErrorCallback {

        @Override
        public void onInvokeError(String protocol, HybridException error) {
            if (error instanceof HBBusinessException && !TextUtils.isEmpty(protocol)) {
                handleHybridResult(protocol, error.getResult());
            }
            HBReportManager.Companion.getInstance().reportSentryException(error);
        }
    }
    private HybridPlatformManager(Builder<T> builder) {
        container = builder.container;
        mMsgParser = builder.mMsgParser;
        mWindowDelegate = builder.mWindowDelegate;
        this.containerDelegate = builder.mContainerDelegate;
        // The plugin manager is initialised with the window delegate before the processor that
        // shares it is created.
        mPluginManager.initPluginManager(mWindowDelegate);
        mAsyncPluginProcessor = new AsyncProcessor(mPluginManager, mWindowDelegate,
                containerDelegate);
    }

    public HBInvokeMethodErrorCallbackImpl getMInvokeErrorCallback() {
        return mInvokeErrorCallback;
    }

    public final HBPluginManager getPluginManager() {
        return mPluginManager;
    }

    /**
     * Returns null when no parser is configured (reported here) or when the parser rejects the
     * message; otherwise the entity stores the raw message as its protocol.
     */
    protected final HBMsgEntity convertMsgToEntity(String msg) {
        if (mMsgParser == null) {
            HBReportManager.Companion.getInstance().reportSentryException(HBProtocolParserNoFoundException.of(msg));
            return null;
        }
        HBMsgEntity entity = mMsgParser.parse(msg);
        if (entity == null) {
            return null;
        }
        entity.setProtocol(msg);
        return entity;
    }

    @Override
    public void asyncInvokeMessage(HBMsgEntity entity, OnHybridInvokeCallback callback,
            OnHybridInvokeErrorCallback errorCallback) {
        // entity must not be null, since its protocol is read before dispatch; the caller's
        // callbacks receive the result instead of the internal ones.
        notifyPluginsExecuteStep(START_ASYNC_PLUGINS, entity.getProtocol());
        invokeMessage(entity, callback, errorCallback);
    }

    @Override
    public void asyncInvokeMessage(String msg, byte[] content, OnHybridInvokeCallback callback,
            OnHybridInvokeErrorCallback errorCallback) {
        notifyPluginsExecuteStep(START_ASYNC_PLUGINS, msg);
        HBMsgEntity asyncEntity = convertMsgToEntity(msg);
        // An unparseable message is reported and dropped, so neither callback fires for it.
        if (asyncEntity == null) {
            HBReportManager.Companion.getInstance().reportSentryException(HBProtocolParseException.of(msg));
            return;
        }
        asyncEntity.setExtras(content);
        invokeMessage(asyncEntity, callback, errorCallback);
    }

    @Override
    public void asyncInvokeMessage(String msg, byte[] content) {
        notifyPluginsExecuteStep(START_ASYNC_PLUGINS, msg);
        HBMsgEntity asyncEntity = convertMsgToEntity(msg);
        if (asyncEntity == null) {
            HBReportManager.Companion.getInstance().reportSentryException(HBProtocolParseException.of(msg));
            return;
        }
        asyncEntity.setExtras(content);
        // Unlike the overload above, this path answers through the internal callbacks, which send
        // results straight back to the container.
        asyncInvokeMessage(asyncEntity);
    }

    @Override
    public void asyncInvokeMessage(String msg) {
        // Same as passing no extras, so the entity's extras stay null.
        asyncInvokeMessage(msg, null);
    }

    protected void asyncInvokeMessage(HBMsgEntity asyncEntity) {
        invokeMessage(asyncEntity, mInvokeMethodCallback, mInvokeErrorCallback);
    }

    private void invokeMessage(HBMsgEntity asyncEntity, OnHybridInvokeCallback callback,
            OnHybridInvokeErrorCallback errorCallback) {
        sMainHandler.post(
                () -> mAsyncPluginProcessor.exec(asyncEntity, callback, errorCallback));
    }

    @Override
    public boolean notifyOnActivityResultListener(HBMsgEntity entity) {
        // Re-dispatches the entity with the internal callbacks and always reports it as handled.
        asyncInvokeMessage(entity);
        return true;
    }

    @Override
    public void handleHybridResult(String msg, HBResultEntity callback) {
        try {
            // A missing callback key or container drops the result silently.
            if (TextUtils.isEmpty(msg) || container == null) {
                return;
            }
            // Without a parser the hybrid side still gets a call, with an empty result string.
            String resultString = mMsgParser == null ? "" : mMsgParser.parseResult(callback);
            container.sendMessageToHybrid(msg, resultString);
            // The finish step is tagged with the key and the result joined by ::, e.g. key cb1 and
            // result {} give cb1::{}.
            notifyPluginsExecuteStep(FINISH_ASYNC_PLUGINS, msg + "::" + resultString);
        } catch (Exception e) {
            HBReportManager.Companion.getInstance()
                    .reportSentryException(HBPluginCallbackException.of(msg, e));
        }
    }

    @Override
    public void onDestroy() {
        if (container != null) {
            container.destroy();
        }
        sMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void notifyPluginsExecuteStep(String step, String callback) {
        HBReportManager.Companion.getInstance().reportSentryStep(callback, step, null);
    }


}
