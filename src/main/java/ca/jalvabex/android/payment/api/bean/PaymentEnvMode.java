/*
 * Backend environments, each with a name, a base domain and a numeric id. PRODUCT is the only
 * constant.
 */
package ca.jalvabex.android.payment.api.bean;

public enum  PaymentEnvMode {
    //现网环境

    PRODUCT("PRODUCT", System.getProperty("jalvabex.baseUrl", "https://gateway.example"), 1000),
    ;

    public final String name;
    /**
     * Read from the system property jalvabex.baseUrl when the enum class is first initialized, so
     * setting the property after that has no effect.
     */
    public final String domain;
    public final int id;

    PaymentEnvMode(String name, String domain, int id){
        this.name = name;
        this.domain = domain;
        this.id = id;

    }
    public String getDomain() {
        return domain;
    }

    public String getName() {
        return name;
    }
}
