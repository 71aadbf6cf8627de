/*
 * Base payment-method data: a recommendation history id, country code and id, city id, a top tip
 * and the list of gateway methods. PaymentMethodList extends it with page, button and order data.
 * Only gatewayMethods has a setter, so the list can be replaced after the object is built.
 */
package ca.jalvabex.android.payment.model.response.pay;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

import java.util.List;

public class PaymentMethodDefaultData extends PaymentBaseEntity {
    private String recommendHistoryId;
    private String countryCode;
    private String countryId;
    private String cityId;
    /**
     * Each entry is a PaymentMethodInfo that works out its own row type through getItemType.
     */
    private List<PaymentMethodInfo> gatewayMethods;
    private String topTip;

    public String getRecommendHistoryId() {
        return recommendHistoryId;
    }

    public List<PaymentMethodInfo> getGatewayMethods() {
        return gatewayMethods;
    }

    public void setGatewayMethods(List<PaymentMethodInfo> gatewayMethods) {
        this.gatewayMethods = gatewayMethods;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getTopTip() {
        return topTip;
    }
}
