/*
 * Process-wide holder for three host-supplied callbacks: a data provider, a custom methods
 * provider and a Gio callback. UDeskManager.initUDeskLibrary fills them through the setters, and
 * other code reads them back through the getters. Each getter returns null until its setter has
 * run, and a later setter call replaces the earlier value.
 */
package ca.jalvabex.android.udesk;

import ca.jalvabex.android.udesk.listener.CustomMethodsProvider;
import ca.jalvabex.android.udesk.listener.GioCallBack;
import ca.jalvabex.android.udesk.listener.IDataProvider;

public class ListenerWrapper {

    private static ListenerWrapper instance;

    private IDataProvider iDataProvider;
    private CustomMethodsProvider customMethodsProvider;
    private GioCallBack gioCallBack;

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static ListenerWrapper getInstance() {
        if (instance == null) {
            if (instance == null) {
                instance = new ListenerWrapper();
            }
        }
        return instance;
    }

    public void setDataProvider(IDataProvider dataProvider) {
        iDataProvider = dataProvider;
    }

    public void setCustomMethodsProvider(CustomMethodsProvider provider) {
        customMethodsProvider = provider;
    }

    public void setUDeskGioCallBack(GioCallBack callback) {
        gioCallBack = callback;
    }

    public CustomMethodsProvider getCustomMethodsProvider() {
        return customMethodsProvider;
    }

    public IDataProvider getIDataProvider() {
        return iDataProvider;
    }

    public GioCallBack getGioCallBack() {
        return gioCallBack;
    }
}
