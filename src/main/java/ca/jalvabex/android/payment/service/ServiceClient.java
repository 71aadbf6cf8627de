/*
 * Lazily creates one shared network client, initialised once with the application context, which
 * builds the ServerApi implementation. It also supplies the OkHttp interceptor chain: signing,
 * common payment and business interceptors, then any interceptors added through the SDK's feature
 * provider.
 */
package ca.jalvabex.android.payment.service;

import ca.jalvabex.android.payment.net.base.AbsNetWorkApi;
import ca.jalvabex.android.payment.net.interceptor.CommonBusinessInterceptor;
import ca.jalvabex.android.payment.net.interceptor.CommonPaymentInterceptor;
import ca.jalvabex.android.payment.net.interceptor.PaymentSignInterceptor;
import ca.jalvabex.android.payment.net.utils.ContextUtils;
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.paymentsdkui.model.PaymentFeatureProvider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public final class ServiceClient extends AbsNetWorkApi {

    private static volatile ServiceClient instance;

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * other threads, and the second null check inside the lock stops two threads from both
     * constructing one.
     */
    public static ServiceClient getInstance() {
        if (instance == null) {
            synchronized (ServiceClient.class) {
                if (instance == null) {
                    instance = new ServiceClient();
                }
            }
        }
        return instance;
    }

    private ServiceClient() {
        init(ContextUtils.getContext(), new CommonNetWorkRequiredInfo());
    }

    public ServerApi getNetServer() {
        return getService(ServerApi.class);
    }

    @Override
    public List<Interceptor> getInterceptorList() {
        // Builds a new list on each call, in a fixed order, with the three SDK interceptors first
        // and any host-supplied ones after them.
        List<Interceptor> list = new ArrayList<>();
        list.add(new PaymentSignInterceptor());
        list.add(new CommonPaymentInterceptor(getINetWorkRequiredInfo()));
        list.add(new CommonBusinessInterceptor(getINetWorkRequiredInfo()));

        PaymentFeatureProvider paymentFeatureProvider = FTPaymentSDK.INSTANCE.getPaymentConfig().getFeatureProvider();
        if (paymentFeatureProvider != null && paymentFeatureProvider.getNetInterceptor() != null) {
            list.addAll(paymentFeatureProvider.getNetInterceptor());
        }
        return list;
    }
}
