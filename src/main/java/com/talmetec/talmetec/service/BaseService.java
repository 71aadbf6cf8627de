package com.talmetec.talmetec.service;

import android.content.Context;

/**
 * Base of the app's services ({@link ServiceManager} holds one of each): a service keeps the context it was made with,
 * hears when the manager that holds it is ready, and may handle service events; by default it does nothing with either.
 */
public abstract class BaseService {
    protected Context context;

    public BaseService(Context context) {
        this.context = context;
    }

    public void onServiceManagerAttached(ServiceManager serviceManager) {
    }

    public void handleEvent(ServiceEvent event) {
    }
}
