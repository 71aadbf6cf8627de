package com.talmetec.talmetec.service;

import android.content.Context;

import com.talmetec.talmetec.api.promise.Promise;

/**
 * Whether a promo code can be used: the server's eligibility check for the code (the checkout service's promo code
 * request), under the two names callers use; resolves with the {@code PromoCode}, or fails with the server's error.
 */
public class PromoCodeService extends BaseService {
    private CheckoutService checkoutService;

    public PromoCodeService(Context context) {
        super(context);
    }

    @Override
    public void onServiceManagerAttached(ServiceManager serviceManager) {
        checkoutService = serviceManager.getCheckoutService();
    }

    public Promise checkPromoCode(String code) {
        return checkoutService.applyPromoCode(code);
    }

    public Promise validatePromoCode(String code) {
        return checkPromoCode(code);
    }
}
