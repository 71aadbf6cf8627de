/*
 * Supplies Braintree client tokens per country and type, serving a cached token while it is still
 * valid and otherwise fetching one from the server. Callers get the result through
 * ClientTokenListener. On a cache hit it arrives synchronously on the calling thread. After a
 * request it arrives on the Android main thread, where a successful response also refreshes the
 * cache. getInstance hands out one shared instance.
 */
package ca.jalvabex.android.payment.business.control;

import android.text.TextUtils;

import ca.jalvabex.android.payment.model.response.bind.PaymentBraintreeClientToken;
import ca.jalvabex.android.payment.net.observer.BaseObserver;
import ca.jalvabex.android.payment.service.ServerApi;
import ca.jalvabex.android.payment.service.ServiceClient;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Braintree 相关内容控制器
 */

public class PaymentBraintreeControl {

    private static PaymentBraintreeControl instance = null;

    /**
     * Keyed by country + "#" + type, so country CA with type 1 gives "CA#1". Each successful fetch
     * replaces the entry for its key, and entries are never removed.
     */
    private Map<String,PaymentBraintreeClientToken> braintreeClientTokenMap = new HashMap<>();

    private ServerApi httpServer;


    public static PaymentBraintreeControl getInstance(){
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (instance == null){
            synchronized (PaymentBraintreeControl.class){
                if (instance == null){
                    instance = new PaymentBraintreeControl();
                }
            }
        }
        return instance;
    }

    public PaymentBraintreeControl(){
        httpServer = ServiceClient.getInstance().getNetServer();

    }

    /**
     * 获取Braintree 的 clientToken，缓存未过期时直接返回缓存
     */
    public void getPaymentBraintreeClientToken(
            String country,
            int type,
            String clientIdentifier,
            ClientTokenListener clientTokenListener){
        String totalKey = country + "#" + type;
        Optional.ofNullable(braintreeClientTokenMap.get(totalKey))
                .filter(o -> TextUtils.equals(clientIdentifier,o.clientIdentifier))
                .filter(o -> o.expiredAt > System.currentTimeMillis() )
                .map(o ->{
                    if (clientTokenListener != null){
                        clientTokenListener.onClientToken(o.clientToken);
                    }
                    return o;
                })
                .orElseGet(() -> {
                    // The request sends only country and type; clientIdentifier is checked against
                    // the stored entry but is not part of the request.
                    httpServer.getBraintreeClientToken(country,type)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseResponse2<PaymentBraintreeClientToken, ExtraData>>() {
                                @Override
                                public void onSuccess(BaseResponse2<PaymentBraintreeClientToken, ExtraData> baseResponse2) {
                                    // A response without data is reported as an error carrying the
                                    // server message, and the cache is left untouched.
                                    if (baseResponse2.getData() != null){
                                        braintreeClientTokenMap.put(totalKey,baseResponse2.getData());
                                        if (clientTokenListener != null){
                                            clientTokenListener.onClientToken(baseResponse2.getData().clientToken);
                                        }
                                    } else {
                                        if (clientTokenListener != null){
                                            clientTokenListener.onError(baseResponse2.getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void onFail(Throwable e) {
                                    if (clientTokenListener != null){
                                        clientTokenListener.onError(e.getLocalizedMessage());
                                    }
                                }
                            });
                    return null;
                });
    }

    public interface ClientTokenListener {
        void onClientToken(String clientToken);
        void onError(String errorMessage);
    }
}
