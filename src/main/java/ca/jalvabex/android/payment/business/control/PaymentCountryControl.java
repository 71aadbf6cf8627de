package ca.jalvabex.android.payment.business.control;

/**
 * Keeps the country and city the payment screens are opened for, so later screens read them from
 * here rather than from their intents.
 */
public class PaymentCountryControl {

    private static volatile PaymentCountryControl instance;

    private String countryId;
    private String cityId;

    public static PaymentCountryControl getInstance() {
        if (instance == null) {
            synchronized (PaymentCountryControl.class) {
                if (instance == null) {
                    instance = new PaymentCountryControl();
                }
            }
        }
        return instance;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void cleanAllData() {
        countryId = null;
        cityId = null;
    }
}
