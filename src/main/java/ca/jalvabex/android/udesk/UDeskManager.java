/*
 * Entry point that a host app creates once and initializes before use. initUDeskLibrary stores the
 * application and debug flag, hands the three callbacks to ListenerWrapper and prepares
 * UDeskWebViewPool. The conversation, listener and unread-count methods forward to an
 * IUDeskInterface obtained from a nested factory, which holds one UDeskManagerV2. log and error
 * forward to the logger that LoggerFactory supplies.
 */
package ca.jalvabex.android.udesk;

import android.app.Application;
import android.content.Context;

import ca.jalvabex.android.udesk.adapter.UDeskManagerV2;
import ca.jalvabex.android.udesk.core.BridgeRequest;
import ca.jalvabex.android.udesk.core.log.LoggerFactory;
import ca.jalvabex.android.udesk.listener.CustomMethodsProvider;
import ca.jalvabex.android.udesk.listener.GioCallBack;
import ca.jalvabex.android.udesk.listener.IDataProvider;
import ca.jalvabex.android.udesk.listener.IUDeskInterface;
import ca.jalvabex.android.udesk.listener.UDeskSessionChangeListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class UDeskManager implements IUDeskInterface {
    /**
     * Declared volatile so that the double-checked lock in getInstance cannot hand another thread
     * a partly constructed manager.
     */
    private static volatile UDeskManager instance;

    /**
     * Stays null until initUDeskLibrary runs, so getContext returns null before then.
     */
    private Application application = null;
    private boolean isDebug = false;

    /**
     * Factory is the nested interface inherited from IUDeskInterface. FactoryImpl builds its
     * UDeskManagerV2 once, in a field initializer, so every forwarded call reaches the same object
     * for the manager's lifetime.
     */
    private final Factory factory = new FactoryImpl();

    private static final class FactoryImpl implements Factory {
        private final IUDeskInterface mUDeskCoreV2 = new UDeskManagerV2();

        @Override
        public IUDeskInterface get() {
            return mUDeskCoreV2;
        }
    }

    public Context getContext() {
        return application;
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * class lock, stops two threads that both saw null from creating two managers.
     */
    public static UDeskManager getInstance(){
        if(instance == null){
            synchronized (UDeskManager.class){
                if(instance == null){
                    instance = new UDeskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Until this runs, getContext returns null and ListenerWrapper returns null providers. Calling
     * it again replaces the application, the debug flag and all three providers.
     */
    public void initUDeskLibrary(Application application,boolean isDebug,IDataProvider iDataProvider,
                                 CustomMethodsProvider customMethodsProvider, GioCallBack gioCallBack){
        this.application = application;
        this.isDebug     = isDebug;

        ListenerWrapper.getInstance().setDataProvider(iDataProvider);
        ListenerWrapper.getInstance().setCustomMethodsProvider(customMethodsProvider);
        ListenerWrapper.getInstance().setUDeskGioCallBack(gioCallBack);

        // The pool receives the application for its idle handler, and the same debug flag controls
        // whether its web views can be debugged.
        UDeskWebViewPool.INSTANCE.initIdleHandler(application);
        UDeskWebViewPool.INSTANCE.setWebViewDebuggable(isDebug);
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void log(BridgeRequest bridge, String message) {
        LoggerFactory.INSTANCE.get().log(bridge, message);
    }

    public void error(BridgeRequest bridge, String message, Throwable throwable) {
        LoggerFactory.INSTANCE.get().error(bridge, message, throwable);
    }

    @Override
    public void startUDeskConversation(Context context, HashMap<String, String> param) {
        // Returns silently, without forwarding, if the factory yields no implementation; the next
        // four methods guard the same way.
        if(factory.get() == null) {
            return;
        }
        factory.get().startUDeskConversation(context, param);
    }

    @Override
    public void startUDeskConversation(Context context) {
        if(factory.get() == null) {
            return;
        }
        factory.get().startUDeskConversation(context);
    }

    @Override
    public void addDelegateListener(UDeskSessionChangeListener listener) {
        if(factory.get() == null) {
            return;
        }
        factory.get().addDelegateListener(listener);
    }

    @Override
    public void removeDelegateListener(UDeskSessionChangeListener listener) {
        if(factory.get() == null) {
            return;
        }
        factory.get().removeDelegateListener(listener);
    }

    @Override
    public void notifySessionChange(boolean addOrRemove) {
        if(factory.get() == null) {
            return;
        }
        factory.get().notifySessionChange(addOrRemove);
    }

    /**
     * 获取未读消息(废弃)
     */
    @Override
    @Deprecated
    public Disposable getUnreadMessage(Context context, OnUnreadMessageCallback onUnreadMessageCallback) {
        // Forwards straight to the implementation and returns its Disposable, which the caller can
        // dispose to stop the callback.
        return factory.get().getUnreadMessage(context,onUnreadMessageCallback);
    }

    @Override
    public Observable<Integer> getUnreadMessageCount() {
        return factory.get().getUnreadMessageCount();
    }

    /**
     * 未读消息回调
     */
    public interface OnUnreadMessageCallback {
        void onUnreadMessage(int unReadMessage);
    }
}
