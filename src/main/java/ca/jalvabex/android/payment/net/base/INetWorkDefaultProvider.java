package ca.jalvabex.android.payment.net.base;

import java.util.List;

import okhttp3.Interceptor;

public interface INetWorkDefaultProvider {


    INetWorkRequiredInfo getINetWorkRequiredInfo();


    /**
     * @param serviceClass The defined Service class
     * @param <T>         Generic
     * @return An implementation of the returned Service class
     */
    <T> T getService(Class<T> serviceClass);

    /**
     * May return null, in which case no interceptors are added.
     */
    List<Interceptor> getInterceptorList();
}
