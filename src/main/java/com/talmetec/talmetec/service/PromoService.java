package com.talmetec.talmetec.service;

import android.content.Context;

import com.talmetec.talmetec.api.promise.Promise;

/**
 * Promo codes the user applies (the checkout service's request), and whether checkout should still apply the app
 * config's new-customer code: on until a checkout clears it (no caller sets it again).
 */
public class PromoService extends BaseService {
    private CheckoutService checkoutService;
    private boolean shouldApplyNewCustomerPromo = true;

    public PromoService(Context context) {
        super(context);
    }

    @Override
    public void onServiceManagerAttached(ServiceManager serviceManager) {
        checkoutService = serviceManager.getCheckoutService();
    }

    /** Resolves with the applied {@code PromoCode}, or fails with the server's error. */
    public Promise applyPromoCode(String code) {
        return checkoutService.applyPromoCode(code);
    }

    public boolean shouldApplyNewCustomerPromo() {
        return shouldApplyNewCustomerPromo;
    }

    public void setShouldApplyNewCustomerPromo(boolean shouldApplyNewCustomerPromo) {
        this.shouldApplyNewCustomerPromo = shouldApplyNewCustomerPromo;
    }
}
